/*
 * Walks the WhatsApp tools reached from the main menu. hub builds the home screen, taps the tools
 * tile and opens the started intent with open, which builds whatever class the intent names. Each
 * tap idles the main looper and returns the next started intent, so every assertion reads what a
 * click launched. tapText finds a button by its exact label. The tests cover the send link built
 * from country code, number and message, the empty-number toast, the offline dialog, caption copy
 * and share, the category arrays and Back.
 */
package com.calmevik.gbversion.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppToolsJobsTest {

    /** Taps the view on the screen and returns the started intent (null if none). */
    private static Intent tap(Activity screen, View view) {
        view.performClick();
        // Idling lets posted click work run before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Intent tap(Activity screen, int id) {
        return tap(screen, screen.findViewById(id));
    }

    private static Intent tapText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so the next line keeps only
        // exact labels. Matches are cast to TextView, and get(0) throws if no view carries the
        // label.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.contentEquals(((TextView) v).getText()));
        return tap(screen, found.get(0));
    }

    /** Builds the screen a started intent names, as Android would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent started) throws Exception {
        // The cast to T is unchecked. A mismatch shows up only when the caller assigns the result.
        Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** Main menu → WhatsApp tools. */
    private static WAStatusActivity hub() throws Exception {
        // Every test starts from a fresh home screen, so no hub state carries over.
        MainHomeActivityView home = Robolectric.buildActivity(MainHomeActivityView.class).setup().get();
        return open(tap(home, R.id.home_wa_tools));
    }

    private static Intent back(Activity screen) {
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the screen that Back started, or null if Back only finished.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Returns the first picker item whose text ends with the label, for example "India (+91)". It
     * throws an AssertionError naming the label if none matches.
     */
    private static int codeIndex(CountryCodePicker ccp, String label) {
        for (int i = 0; i < ccp.getCount(); i++) {
            if (ccp.getItemAtPosition(i).toString().endsWith(label)) return i;
        }
        throw new AssertionError(label);
    }

    /**
     * The chosen code and the number form the phone parameter: +91 with "98765 43210" becomes
     * +919876543210, with the space dropped. The message is percent-encoded, so spaces become %20
     * and & becomes %26.
     */
    @Test
    public void directMessageOpensWhatsAppSendLinkForChosenCodeNumberAndMessage() throws Exception {
        WADirectMsgActivity screen = open(tap(hub(), R.id.directmsg));
        CountryCodePicker ccp = screen.findViewById(R.id.ccp);
        ccp.setSelection(codeIndex(ccp, "India (+91)"));
        ((EditText) screen.findViewById(R.id.phone_number_edt)).setText("98765 43210");
        ((EditText) screen.findViewById(R.id.message)).setText("hi there & bye");

        Intent sent = tapText(screen, screen.getString(R.string.stylist_send));

        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+919876543210&text=hi%20there%20%26%20bye",
                sent.getDataString());
    }

    /**
     * Same link shape as the direct message, with an empty text parameter: +44 and 7700900123 give
     * phone=+447700900123.
     */
    @Test
    public void profileViewerOpensChatForChosenCodeAndNumber() throws Exception {
        ProfileViewerActivityView screen = open(tap(hub(), R.id.viewprofile));
        CountryCodePicker ccp = screen.findViewById(R.id.ccp);
        ccp.setSelection(codeIndex(ccp, "United Kingdom (+44)"));
        ((EditText) screen.findViewById(R.id.phone_number_edt)).setText("7700900123");

        Intent sent = tapText(screen, screen.getString(R.string.stylist_open_chat));

        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+447700900123&text=", sent.getDataString());
    }

    /**
     * With no number typed, neither screen starts anything; both only show the toast.
     */
    @Test
    public void emptyNumberOnlyAsksForOne() throws Exception {
        WAStatusActivity hub = hub();
        Activity direct = open(tap(hub, R.id.directmsg));
        assertNull(tapText(direct, direct.getString(R.string.stylist_send)));
        assertEquals("Enter Phone Number", ShadowToast.getTextOfLatestToast());

        // Resetting the toasts makes the second assertion read the profile screen's own toast, not
        // the one left by the first screen.
        ShadowToast.reset();
        Activity profile = open(tap(hub, R.id.viewprofile));
        assertNull(tapText(profile, profile.getString(R.string.stylist_open_chat)));
        assertEquals("Enter Phone Number", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Online, the dual screen loads the web client in its webView, and Back returns to the hub.
     * Offline, the tile starts nothing and shows a dialog, and its btn_no closes the dialog
     * without starting anything.
     */
    @Test
    public void dualWaOpensOnlineAndOfflineShowsTheInternetDialogThatItsButtonCloses() throws Exception {
        WAStatusActivity hub = hub();
        WaDualStatusActivityView dual = open(tap(hub, R.id.dualwa));
        assertEquals("https://web.whatsapp.com/", shadowOf(dual.webView).getLastLoadedUrl());
        assertEquals(WAStatusActivity.class.getName(), back(dual).getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(tap(hub, R.id.dualwa));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void captionCanBeCopiedAndShared() throws Exception {
        TextCaptionActivityView categories = open(tap(hub(), R.id.caption));
        TextMainCaptionActivityView list = open(tap(categories, R.id.love));
        String first = list.getResources().getStringArray(R.array.love)[0];
        RecyclerView rv = list.findViewById(R.id.rv);
        // getChildAt(0) is the first laid-out row, which matches array entry 0 only because the
        // list is not scrolled.
        View row = rv.getChildAt(0);
        assertEquals(first, ((TextView) row.findViewById(R.id.statusname)).getText().toString());

        tap(list, row.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the label "Status" as well as the caption text.
        assertEquals("Status", clipboard.getPrimaryClip().getDescription().getLabel());
        assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status Copy to Clipboard", ShadowToast.getTextOfLatestToast());

        Intent chooser = tap(list, row.findViewById(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(first, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachCategoryTileListsItsOwnCaptions() throws Exception {
        TextCaptionActivityView categories = open(tap(hub(), R.id.caption));
        // tiles and arrays pair by index, so both lists must keep the same order. Note that moti
        // maps to motivation and selfi to selfie.
        int[] tiles = {R.id.best, R.id.clever, R.id.cool, R.id.cute, R.id.fitness, R.id.funny,
                R.id.life, R.id.love, R.id.moti, R.id.sad, R.id.selfi, R.id.song};
        int[] arrays = {R.array.best, R.array.clever, R.array.cool, R.array.cute, R.array.fitness,
                R.array.funny, R.array.life, R.array.love, R.array.motivation, R.array.sad,
                R.array.selfie, R.array.song};
        for (int i = 0; i < tiles.length; i++) {
            Intent started = tap(categories, tiles[i]);
            TextMainCaptionActivityView list = open(started);
            String[] captions = list.getResources().getStringArray(arrays[i]);
            // At least four captions per category.
            assertTrue(captions.length >= 4);
            RecyclerView rv = list.findViewById(R.id.rv);
            // The adapter lists the whole array.
            assertEquals(captions.length, rv.getAdapter().getItemCount());
            assertEquals(captions[0], ((TextView) rv.getChildAt(0).findViewById(R.id.statusname)).getText().toString());
            // The title comes from the CAPTION_HEADER extra of the intent that opened the list.
            assertEquals(started.getStringExtra("CAPTION_HEADER"), ((TextView) list.findViewById(R.id.titletext)).getText().toString());
        }
    }

    /**
     * Back from each tools screen starts its parent: hub to home, direct and profile to hub, a
     * caption list to the categories, and the categories to the hub.
     */
    @Test
    public void backStepsUpToTheParentScreen() throws Exception {
        WAStatusActivity hub = hub();
        assertEquals(MainHomeActivityView.class.getName(), back(hub).getComponent().getClassName());
        assertEquals(WAStatusActivity.class.getName(), back(open(tap(hub, R.id.directmsg))).getComponent().getClassName());
        assertEquals(WAStatusActivity.class.getName(), back(open(tap(hub, R.id.viewprofile))).getComponent().getClassName());
        Activity categories = open(tap(hub, R.id.caption));
        Intent up = back(open(tap(categories, R.id.sad)));
        assertEquals(TextCaptionActivityView.class.getName(), up.getComponent().getClassName());
        assertEquals(WAStatusActivity.class.getName(), back(categories).getComponent().getClassName());
    }
}
