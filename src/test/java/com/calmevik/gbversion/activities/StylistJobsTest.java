/*
 * Drives each stylist screen from its tile on WaStylistActivity through Robolectric and checks the
 * list rows, pager pages, clipboard, toasts and started intents. openFromStylist builds the menu,
 * taps a tile and passes the started intent to open, which checks the target class before it
 * builds the screen. type, row, tapRow and page each idle the main looper, so posted work such as
 * AsyncTask results and adapter updates lands before any view is read. setUp runs AsyncTasks
 * inline and clears the active network, so every test starts offline. Back is checked through
 * onBackPressed and, for the lists, through a real touch on the on-screen back view.
 */
package com.calmevik.gbversion.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.calmevik.gbversion.apputils.TabView;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat stylist's six jobs, each reached from its tile on WaStylistActivity, offline (no ads).
 */
@RunWith(RobolectricTestRunner.class)
public class StylistJobsTest {
    /**
     * The Robolectric application, shared by the clipboard and connectivity lookups and by the
     * switch that makes WhatsApp count as absent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The screens' AsyncTasks read the arrays at once; onPostExecute still waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A null active network makes every connectivity check in the screens report no connection
        // for every test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * "Hi you" fills five styled rows, and an empty query falls back to the preview text. Tapping
     * row 1 opens a pager that starts at that style. It has four pages, rows 1 to 4 of the five,
     * and it drops the space that the list row keeps: "ⓗⓘ ⓨⓞⓤ" in the list becomes "ⓗⓘⓨⓞⓤ" on the
     * page.
     */
    @Test
    public void fancyTextShowsTypedTextInEveryStyleAndPagesFromTheTappedOne() {
        TextMainActivity list = openFromStylist(R.id.txtTextId, TextMainActivity.class);
        type(list, R.id.toolbarTextSearchId, "Hi you");
        RecyclerView rows = list.findViewById(R.id.textRecyclerId);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("ʜɪ ʏᴏᴜ", rowText(rows, 0, R.id.txtItemTextId));
        assertEquals("ⓗⓘ ⓨⓞⓤ", rowText(rows, 1, R.id.txtItemTextId));
        // Clearing the query shows that the rows follow the search both ways, not only while text
        // is typed.
        type(list, R.id.toolbarTextSearchId, "");
        assertEquals("ᴘʀᴇᴠɪᴇᴡ", rowText(rows, 0, R.id.txtItemTextId));
        // Typed again so the tapped row carries the user's text into the detail screen.
        type(list, R.id.toolbarTextSearchId, "Hi you");

        // tapRow returns the intent the tap started, and open fails on it unless it names the
        // detail class.
        TextStyleDetailActivity detail = open(tapRow(list, rows, 1), TextStyleDetailActivity.class);
        assertEquals("ʜɪ ʏᴏᴜ", rowText(rows, 0, R.id.txtItemTextId));
        assertEquals("ⓗⓘⓨⓞⓤ", pageText(detail, R.id.pgrTextDetailId, 0, R.id.txtArtStyleId));
        // 4 pages means the styles from the tapped row to the end: five rows minus the one before
        // row 1. Page 3 is the last style.
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.pgrTextDetailId)).getAdapter().getCount());
        assertEquals("𝕙𝕚𝕪𝕠𝕦", pageText(detail, R.id.pgrTextDetailId, 3, R.id.txtArtStyleId));

        // Back from the detail must start the list again, and the list's own back view must start
        // the stylist menu.
        assertBackOpens(detail, TextMainActivity.class);
        assertBackTapOpens(list, WaStylistActivity.class);
    }

    /**
     * "Ana" gives four decorated rows. Tapping row 2 opens a pager holding only rows 2 and 3 (4 −
     * 2 = 2 pages), with the tapped style on page 0.
     */
    @Test
    public void namesDecorateTheTypedNameAndPageFromTheTappedStyle() {
        NameMainActivity list = openFromStylist(R.id.txtNameId, NameMainActivity.class);
        type(list, R.id.toolbarNameSearchId, "Ana");
        RecyclerView rows = list.findViewById(R.id.nameRecyclerId);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("★彡Ana彡★", rowText(rows, 0, R.id.txtItemNameId));

        NameStyleDetailActivity detail = open(tapRow(list, rows, 2), NameStyleDetailActivity.class);
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.pgrNameDetailId)).getAdapter().getCount());
        assertEquals("░▒▓Ana▓▒░", pageText(detail, R.id.pgrNameDetailId, 0, R.id.txtArtStyleId));
        assertEquals("✿~Ana~✿", pageText(detail, R.id.pgrNameDetailId, 1, R.id.txtArtStyleId));

        assertBackOpens(detail, NameMainActivity.class);
        assertBackTapOpens(list, WaStylistActivity.class);
    }

    /**
     * Each digit of "2025" is mapped on its own. The detail opened from row 2 shows that style on
     * page 0 in its own text id (txtNumberStyleId, not the art id). Page 1 runs the copy, WhatsApp
     * and share checks.
     */
    @Test
    public void numbersMapEachTypedDigitAndPageFromTheTappedStyle() {
        NumberMainActivity list = openFromStylist(R.id.txtNumberId, NumberMainActivity.class);
        type(list, R.id.toolbarNumberSearchId, "2025");
        RecyclerView rows = list.findViewById(R.id.numberRecyclerId);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("②⓪②⑤", rowText(rows, 0, R.id.txtItemNumberId));
        assertEquals("２０２５", rowText(rows, 1, R.id.txtItemNumberId));

        NumberStyleDetailActivity detail = open(tapRow(list, rows, 2), NumberStyleDetailActivity.class);
        assertEquals("𝟐𝟎𝟐𝟓", pageText(detail, R.id.pgrNumberDetailId, 0, R.id.txtNumberStyleId));
        checkCopyWhatsAppShare(detail, page(detail, R.id.pgrNumberDetailId, 1), "❷⓿❷❺");

        assertBackOpens(detail, NumberMainActivity.class);
        assertBackTapOpens(list, WaStylistActivity.class);
    }

    /**
     * The grid shows 24 category cells, each with a name and a sample. Cell 2 opens a detail
     * titled with that category, and its pages count within the category, so the second of three
     * reads "2 / 3".
     */
    @Test
    public void emojiGridOpensTheTappedCategoryPaged() {
        MainMenuEmojiActivityView grid = openFromStylist(R.id.txtEmoticonId, MainMenuEmojiActivityView.class);
        RecyclerView cells = grid.findViewById(R.id.recyclerEmojiId);
        assertEquals(24, cells.getAdapter().getItemCount());
        assertEquals("Sorry", rowText(cells, 2, R.id.txtEmojiCatId));
        assertEquals("m(_ _)m", rowText(cells, 2, R.id.txtEmojiId));

        DetailedEmojiStyleActivityView detail = open(tapRow(grid, cells, 2), DetailedEmojiStyleActivityView.class);
        assertEquals("Sorry", ((TextView) detail.findViewById(R.id.tittle)).getText().toString());
        View second = page(detail, R.id.pgrEmojiId, 1);
        assertEquals("2 / 3", ((TextView) second.findViewById(R.id.txtEmojiCountId)).getText().toString());
        checkCopyWhatsAppShare(detail, second, "(シ_ _)シ");

        assertBackOpens(detail, MainMenuEmojiActivityView.class);
        // The grid's Back is checked only through onBackPressed; no on-screen back tap is made
        // here.
        assertBackOpens(grid, WaStylistActivity.class);
    }

    /**
     * The art tile opens the pager directly, with five pages. In the Java literal on page 1 the
     * doubled backslash stands for one backslash, and the \n breaks keep the lines of the art.
     */
    @Test
    public void artStylesArePagedWithTheSameActions() {
        DetailArtStyleActivityView detail = openFromStylist(R.id.txtArtPicId, DetailArtStyleActivityView.class);
        assertEquals("Text Art", ((TextView) detail.findViewById(R.id.tittle)).getText().toString());
        assertEquals(5, ((ViewPager) detail.findViewById(R.id.pgrArtDetailId)).getAdapter().getCount());
        assertEquals("╔═══╗\n║ ♥ ║\n╚═══╝", pageText(detail, R.id.pgrArtDetailId, 0, R.id.txtArtStyleId));
        checkCopyWhatsAppShare(detail, page(detail, R.id.pgrArtDetailId, 1), "(\\_/)\n( •.•)\n/ >♥");

        assertBackOpens(detail, WaStylistActivity.class);
    }

    /**
     * The output follows the input as it is typed. Mirror maps letters one by one, for example e
     * to ɘ. Reverse flips the order, and both does the two.
     */
    @Test
    public void mirrorReversesAndMirrorsTypedTextThenCopiesSharesAndClears() {
        TextMirrorActivityView mirror = openFromStylist(R.id.reversetext, TextMirrorActivityView.class);
        TextView out = mirror.findViewById(R.id.repeated_text_view);
        ((EditText) mirror.findViewById(R.id.main_edit_text)).setText("Hello");
        assertEquals("Hello", out.getText().toString());
        mirror.findViewById(R.id.iv_mirror).performClick();
        assertEquals("Hɘllo", out.getText().toString());
        mirror.findViewById(R.id.iv_reverse).performClick();
        assertEquals("olleH", out.getText().toString());
        mirror.findViewById(R.id.iv_both).performClick();
        assertEquals("ollɘH", out.getText().toString());
        ((EditText) mirror.findViewById(R.id.main_edit_text)).setText("Hello b");
        assertEquals("d ollɘH", out.getText().toString());

        // Copy, share and delete act on the output view's text, not on the input field.
        mirror.findViewById(R.id.iv_copy).performClick();
        assertEquals("d ollɘH", clipboardText());
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast());
        mirror.findViewById(R.id.iv_share).performClick();
        assertSharedViaChooser(shadowOf(mirror).getNextStartedActivity(), "d ollɘH");
        mirror.findViewById(R.id.iv_delete).performClick();
        assertEquals("", out.getText().toString());

        assertBackOpens(mirror, WaStylistActivity.class);
    }

    // ---- rules and error paths the jobs rest on ----

    @Test
    @SuppressWarnings("unchecked")
    public void typingAndBackBeforeTheStylesLoadDoNotCrash() {
        // This executor drops every task, so the style arrays never load; typing and Back on the
        // empty lists must still work.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        // Each row holds a tile id, the screen class it opens and that screen's toolbar id, read
        // back by index below.
        Object[][] screens = {{R.id.txtTextId, TextMainActivity.class, R.id.toolbarTextSearchId},
                {R.id.txtNameId, NameMainActivity.class, R.id.toolbarNameSearchId},
                {R.id.txtNumberId, NumberMainActivity.class, R.id.toolbarNumberSearchId}};
        for (Object[] screen : screens) {
            Activity list = openFromStylist((int) screen[0], (Class<Activity>) screen[1]);
            type(list, (int) screen[2], "12");
            assertBackOpens(list, WaStylistActivity.class);
        }
    }

    /**
     * Each cat_name entry holds a name and a sample separated by "~~". Opening the detail with
     * extra "position" i must show the part after the first "~~" on page 0, and the whole entry
     * serves as the failure message. An entry without "~~" throws at index 1.
     */
    @Test
    public void eachEmojiCategoryOpensItsOwnArray() {
        String[] categories = app.getResources().getStringArray(R.array.cat_name);
        for (int i = 0; i < categories.length; i++) {
            Intent intent = new Intent(app, DetailedEmojiStyleActivityView.class).putExtra("position", i);
            assertEquals(categories[i], categories[i].split("~~")[1],
                    pageText(open(intent, DetailedEmojiStyleActivityView.class), R.id.pgrEmojiId, 0, R.id.txtEmojiStyleId));
        }
    }

    @Test
    public void pinchZoomsTheStyledTextBetweenOnceAndTwiceItsSize() {
        MainMenuEmojiActivityView grid = openFromStylist(R.id.txtEmoticonId, MainMenuEmojiActivityView.class);
        DetailedEmojiStyleActivityView detail = open(tapRow(grid, grid.findViewById(R.id.recyclerEmojiId), 0),
                DetailedEmojiStyleActivityView.class);
        TabView text = page(detail, R.id.pgrEmojiId, 0).findViewById(R.id.txtEmojiStyleId);
        float base = text.getTextSize();
        // A spread from 100 to 400 is a fourfold span, yet the size stops at 2 × base, so the zoom
        // is capped.
        pinch(text, 100, 400);
        assertEquals(2 * base, text.getTextSize(), 0.01);
        // From 2 × base, a pinch from 800 to 200 (a quarter) would fall to half of base, but it
        // stops at base, so the zoom has a floor.
        pinch(text, 800, 200);
        assertEquals(base, text.getTextSize(), 0.01);
    }

    /**
     * With empty output, copy and share show a toast and start nothing. With "Bad", tapping mirror
     * a second time turns it off, and tapping reverse while both is on leaves the plain input, as
     * asserted.
     */
    @Test
    public void mirrorModesToggleOffAndEmptyOutputIsNeitherCopiedNorShared() {
        TextMirrorActivityView mirror = openFromStylist(R.id.reversetext, TextMirrorActivityView.class);
        mirror.findViewById(R.id.iv_copy).performClick();
        assertEquals("No text to copy", ShadowToast.getTextOfLatestToast());
        mirror.findViewById(R.id.iv_share).performClick();
        assertEquals("No text to share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mirror).getNextStartedActivity());

        TextView out = mirror.findViewById(R.id.repeated_text_view);
        ((EditText) mirror.findViewById(R.id.main_edit_text)).setText("Bad");
        mirror.findViewById(R.id.iv_mirror).performClick();
        assertEquals("ᙠɒb", out.getText().toString());
        mirror.findViewById(R.id.iv_mirror).performClick();
        assertEquals("Bad", out.getText().toString());
        mirror.findViewById(R.id.iv_both).performClick();
        assertEquals("bɒᙠ", out.getText().toString());
        mirror.findViewById(R.id.iv_reverse).performClick();
        assertEquals("Bad", out.getText().toString());
    }

    // ---- helpers ----

    private <T extends Activity> T openFromStylist(int tile, Class<T> screen) {
        // A fresh menu is built on every call, so each screen is opened from the intent the menu
        // itself starts.
        WaStylistActivity menu = Robolectric.buildActivity(WaStylistActivity.class).setup().get();
        menu.findViewById(tile).performClick();
        // The click's work is idled before the started intent is read.
        idle();
        return open(shadowOf(menu).getNextStartedActivity(), screen);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Comparing class names first makes a wrong target fail with both names rather than with a
        // cast error later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, which the window-located touch in assertBackTapOpens
        // needs.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs everything queued on the paused main looper, including onPostExecute and adapter
        // updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the toolbar's SearchView and types into it, as the user does in the search field. */
    private static void type(Activity activity, int toolbar, String text) {
        // The SearchView is the action view of action_search in the toolbar menu.
        // setIconified(false) expands it, and text set on its inner search_src_text field reaches
        // the query listener as typing does.
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        search.setIconified(false);
        ((EditText) search.findViewById(R.id.search_src_text)).setText(text);
        idle();
    }

    private static View row(RecyclerView list, int row) {
        // Idling first lets the adapter bind. A position that is not laid out gives a null holder,
        // and reading itemView then throws.
        idle();
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String rowText(RecyclerView list, int row, int textId) {
        return ((TextView) row(list, row).findViewById(textId)).getText().toString();
    }

    private static Intent tapRow(Activity activity, RecyclerView list, int row) {
        // Returns the intent the tap started, or null if none was started.
        row(list, row).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View page(Activity activity, int pagerId, int index) {
        ViewPager pager = activity.findViewById(pagerId);
        // Switching without smooth scroll and then idling has the adapter create the page.
        // instantiateItem then returns the fragment for that index, and its view is read.
        pager.setCurrentItem(index, false);
        idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    private static String pageText(Activity activity, int pagerId, int index, int textId) {
        return ((TextView) page(activity, pagerId, index).findViewById(textId)).getText().toString();
    }

    private String clipboardText() {
        // Reads the first item of the primary clip. If nothing was copied, the clip is null and
        // this throws.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Copy, WhatsApp (and its message when WhatsApp is absent) and share of one page. */
    private void checkCopyWhatsAppShare(Activity activity, View page, String text) {
        // Copy writes the page's text to the clipboard and shows the "Copy.." toast.
        page.findViewById(R.id.copyStyleId).performClick();
        assertEquals(text, clipboardText());
        assertEquals("Copy..", ShadowToast.getTextOfLatestToast());

        // With checkActivities off, the Robolectric default, the WhatsApp send intent starts and
        // can be read back.
        page.findViewById(R.id.whatsAppStyleId).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals(text, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
        // checkActivities(true) makes an unresolvable intent fail to start, so WhatsApp counts as
        // absent and the screen shows its toast. Turning it off again lets the share tap start
        // normally.
        shadowOf(app).checkActivities(true);
        page.findViewById(R.id.whatsAppStyleId).performClick();
        assertEquals("Whatsapp Not Installed/Disable.", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);

        page.findViewById(R.id.moreShareStyleId).performClick();
        assertSharedViaChooser(shadowOf(activity).getNextStartedActivity(), text);
    }

    private static void assertSharedViaChooser(Intent chooser, String text) {
        // The chooser wraps the real SEND intent in EXTRA_INTENT, so the text is read from the
        // inner intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Two fingers on a horizontal line, their distance going from fromSpan to toSpan. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        // All events share one down time, and later events are offset from it in milliseconds.
        long time = SystemClock.uptimeMillis();
        // Shifting pointer index 1 into the action bits makes POINTER_DOWN and POINTER_UP refer to
        // the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, 1, fromSpan));
        view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_POINTER_DOWN | second, 2, fromSpan));
        // Ten moves, 20 ms apart, step the span linearly. For 100 to 400, step 5 gives 100 + 300 ×
        // 5 / 10 = 250.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(touch(time + 20 * step, MotionEvent.ACTION_MOVE, 2, fromSpan + (toSpan - fromSpan) * step / 10));
        }
        // The second finger lifts first, at 220 ms, then the first, so the gesture ends as a real
        // two-finger pinch does.
        view.dispatchTouchEvent(touch(time + 220, MotionEvent.ACTION_POINTER_UP | second, 2, toSpan));
        view.dispatchTouchEvent(touch(time + 220, MotionEvent.ACTION_UP, 1, toSpan));
    }

    private static MotionEvent touch(long time, int action, int fingers, float span) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // The fingers sit symmetrically around x = 500 on y = 100, so their distance equals
            // span. A span of 400 puts them at 300 and 700.
            at[i].x = 500 + (i == 0 ? -span : span) / 2;
            at[i].y = 100;
        }
        // The long obtain form is needed for several pointers. Meta state, buttons, device, edge
        // flags, source and flags are 0, and both precisions are 1.
        return MotionEvent.obtain(time, time, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void assertBackOpens(Activity activity, Class<?> target) {
        // The screen must start the target, not only finish. If nothing starts,
        // getNextStartedActivity returns null and the chained call throws.
        activity.onBackPressed();
        idle();
        assertEquals(target.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger on the middle of the on-screen Back, through the window as the user's tap lands. */
    private static void assertBackTapOpens(Activity activity, Class<?> target) {
        // The centre of the back view in window coordinates: a view at (10, 20) sized 40 × 40
        // gives (30, 40).
        View back = activity.findViewById(R.id.back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Dispatching through the decor view runs the normal hit test, unlike performClick, so a
        // view lying over Back or a zero-size Back would make this fail.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The null check turns "nothing started" into a clean mismatch against the expected name.
        assertEquals(target.getName(), started == null ? null : started.getComponent().getClassName());
    }
}
