/*
 * Drives TiktikStatusActivity under Robolectric against StandInServer, entering it the way a user
 * does, from StatusActivity's trending tile. FeedEndpoints is both the data source, through
 * folder, and the record of what the app sent, through likes and views. Tests point folder
 * elsewhere to make the server return nothing or fail, and read likes and views to check requests.
 * The helpers alternate between turning the main looper and sleeping in real time, because network
 * and download work runs on other threads and only posts its results back.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.common.ApiClient;
import app.common.AppConstants;
import com.calmevik.gbversion.activities.StatusActivity;
import com.calmevik.gbversion.activities.TiktikStatusActivity;
import com.calmevik.gbversion.adsmanager.MyApplication;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.FeedEndpoints;
import server.StandInServer;

/** The trending feed (status hub → Trending) against the stand-in server's videos (stubs/server/data/feed). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TrendingFeedJobsTest {
    /**
     * A fresh folder per test; pointing FeedEndpoints.folder at it, either empty or holding edited
     * copies, changes what the server serves.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private String server;
    /**
     * Kept so a test can pause, stop and destroy the feed it opened; each openFeed call replaces
     * it.
     */
    private ActivityController<TiktikStatusActivity> controller;

    @Before
    public void serverAndNoPlayerYet() throws Exception {
        server = StandInServer.start();
        // These fields are static and are not reset with an activity, so a player left by an
        // earlier test would make openFeed's wait for a player pass at once; ApiClient.queue is
        // static too and is nulled for the same reason.
        HomeFeedFragment.player = HomeFeedFragment.activePlayer = null;
        HomeFeedFragment.playbackStarted = false;
        ApiClient.queue = null;
    }

    @Test
    public void trendingTileOpensTheFeedWhichPlaysOneLoopingVideoAtATime() throws Exception {
        TiktikStatusActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.recylerview);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("@mira.moves", text(row, R.id.username));
        assertEquals("Night beat", text(row, R.id.sound_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.varified_btn).getVisibility());
        Spanned caption = (Spanned) ((TextView) row.findViewById(R.id.desc_txt)).getText();
        // The caption's hashtags become ClickableSpans, two in this caption, and the TextView
        // needs LinkMovementMethod for taps on them to be delivered.
        ClickableSpan[] tags = caption.getSpans(0, caption.length(), ClickableSpan.class);
        assertEquals(2, tags.length);
        assertEquals("#dance", caption.subSequence(caption.getSpanStart(tags[0]), caption.getSpanEnd(tags[0])).toString());
        assertTrue(((TextView) row.findViewById(R.id.desc_txt)).getMovementMethod() instanceof LinkMovementMethod);
        // updateDrawState is how a span colours its text, so applying it to a blank paint shows
        // the tag colour.
        TextPaint paint = new TextPaint();
        tags[1].updateDrawState(paint);
        assertEquals(feed.getColor(R.color.bluecolor), paint.getColor());

        // The player is static on HomeFeedFragment; the row's PlayerView must hold that same
        // instance, set to play and to loop.
        SimpleExoPlayer first = HomeFeedFragment.player;
        assertEquals(server + "feed/files/dance.mp4", first.getCurrentMediaItem().playbackProperties.uri.toString());
        assertSame(first, ((PlayerView) row.findViewById(R.id.playerview)).getPlayer());
        assertTrue(first.getPlayWhenReady());
        assertEquals(Player.REPEAT_MODE_ALL, first.getRepeatMode());
        HomeFeedFragment page = (HomeFeedFragment) feed.mainFragment.getChildFragmentManager().getFragments().get(0);
        // Called directly to check the spinner's rule without depending on when the real player
        // changes state: buffering shows the spinner and ready hides it.
        page.onPlayerStateChanged(true, Player.STATE_BUFFERING);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        page.onPlayerStateChanged(true, Player.STATE_READY);
        assertEquals(View.GONE, page.progressBar.getVisibility());

        HttpProxyCacheServer cache = MyApplication.getVideoCache(feed); // the next video is fetched ahead into the cache
        // getProxyUrl returns a file: URL once the whole video is in the cache, so this waits
        // until row 1's prefetch has finished.
        await(() -> cache.getProxyUrl(server + "feed/files/sunset.mp4").startsWith("file:"));
        // Scrolling by one list height brings row 1 onto the screen, and a new player is built for
        // it instead of the first one being reused.
        list.scrollBy(0, list.getHeight());
        await(() -> HomeFeedFragment.player != first);
        Uri next = HomeFeedFragment.player.getCurrentMediaItem().playbackProperties.uri;
        // Row 1 plays through the cache's URL, which after the prefetch is the local file and not
        // the server address.
        assertEquals(cache.getProxyUrl(server + "feed/files/sunset.mp4"), next.toString());
        assertTrue(HomeFeedFragment.player.getPlayWhenReady());
        assertEquals("original sound - Ravi Kumar", text(list.getLayoutManager().findViewByPosition(1), R.id.sound_name));
    }

    @Test
    public void tapPausesAndPlaysDoubleTapLikesOnTheServerOnlyWhenSignedIn() throws Exception {
        TiktikStatusActivity feed = openFeed();
        View video = feed.findViewById(R.id.playerview);
        // A single tap toggles between pause and play; tap waits past the double-tap window so
        // that each call counts on its own.
        tap(video, false);
        assertFalse(HomeFeedFragment.player.getPlayWhenReady());
        tap(video, false);
        assertTrue(HomeFeedFragment.player.getPlayWhenReady());
        // While signed out, a double tap only shows a toast, and no like reaches the server.
        tap(video, true);
        assertEquals("Please Login into app", ShadowToast.getTextOfLatestToast());
        assertNull(FeedEndpoints.likes.get("dance"));
        // Closed so that the next openFeed builds a new activity, which reads the sign-in written
        // below.
        controller.pause().stop().destroy();

        // Signs in as user 77 through the is_login and u_id entries of the pref_name preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_name", 0).edit()
                .putBoolean("is_login", true).putString("u_id", "77").commit();
        feed = openFeed();
        // Opening the feed while signed in sends exactly one view of the first video to the
        // server.
        await(() -> FeedEndpoints.views.containsKey("dance"));
        assertEquals(1, (int) FeedEndpoints.views.get("dance"));
        RecyclerView list = feed.findViewById(R.id.recylerview);
        ViewGroup row = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.mainlayout);
        // The row's child count before the like, compared again once the like animation is over.
        int views = row.getChildCount();
        tap(feed.findViewById(R.id.playerview), true);
        // The count on screen changes at once, before the server answers; the await that follows
        // checks that the server recorded user 77.
        assertEquals("1", text(list.getLayoutManager().findViewByPosition(0), R.id.like_txt));
        await(() -> FeedEndpoints.likes.getOrDefault("dance", Set.of()).contains("77"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(views, row.getChildCount()); // the like icon has come and gone

        RecyclerView.Adapter<?> before = list.getAdapter();
        pull(feed); // a new list, which the server gives as liked by this user
        assertNotSame(before, list.getAdapter());
        // The new list from the server already counts this user's like, so the count stays at 1
        // and the next double tap takes the unlike path.
        assertEquals("1", text(list.getLayoutManager().findViewByPosition(0), R.id.like_txt));
        tap(feed.findViewById(R.id.playerview), true); // liked: a double tap unlikes
        assertEquals("0", text(list.getLayoutManager().findViewByPosition(0), R.id.like_txt));
        // The unlike reaches the server and leaves no user in the dance likes.
        await(() -> FeedEndpoints.likes.get("dance").isEmpty());
    }

    @Test
    public void aRowWithoutASoundNameShowsItsLikeCountAndBadgeAndCountsALike() throws Exception {
        File videos = folder.getRoot();
        // Only sunset is copied, so the server lists a single video, and its metadata is edited to
        // verified.
        Files.copy(new File(FeedEndpoints.folder, "sunset.mp4").toPath(), new File(videos, "sunset.mp4").toPath());
        String about = Files.readString(new File(FeedEndpoints.folder, "sunset.json").toPath());
        Files.writeString(new File(videos, "sunset.json").toPath(), about.replace("\"verified\": \"0\"", "\"verified\": \"1\""));
        FeedEndpoints.folder = videos;
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_name", 0).edit()
                .putBoolean("is_login", true).putString("u_id", "77").commit();
        TiktikStatusActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.recylerview);
        View row = list.getLayoutManager().findViewByPosition(0);
        // A row with no sound name shows the "original sound - " text built for it, a like count
        // of 0 and, because verified is now 1, the badge.
        assertEquals("original sound - Ravi Kumar", text(row, R.id.sound_name));
        assertEquals("0", text(row, R.id.like_txt));
        assertEquals(View.VISIBLE, row.findViewById(R.id.varified_btn).getVisibility());
        tap(feed.findViewById(R.id.playerview), true);
        assertEquals("1", text(list.getLayoutManager().findViewByPosition(0), R.id.like_txt));
    }

    @Test
    public void saveVideoByLongPressOrShareRowDownloadsIntoTheTrendingFolderAndClosesTheProgress() throws Exception {
        TiktikStatusActivity feed = openFeed();
        File saved = new File(AppConstants.downloadDirectory, "dance.mp4");
        // Deleted first, so the size checks below can pass only if this run saved the file.
        saved.delete();
        View video = feed.findViewById(R.id.playerview);
        long down = SystemClock.uptimeMillis();
        // Holding the press for a second before release makes it a long press, which opens the
        // choice dialog instead of toggling playback.
        video.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        video.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50, 50, 0));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Save Video", choice.getListView().getAdapter().getItem(0));
        shadowOf(choice.getListView()).performItemClick(0);
        // The dialog shown after Save Video is chosen is the progress dialog, and it must close by
        // itself when the download ends.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await(() -> !progress.isShowing());
        assertTrue(Files.readAllBytes(saved.toPath()).length > 0);
        // The saved file has the same length as the server's copy, so the whole video was written.
        assertEquals(new File(FeedEndpoints.folder, "dance.mp4").length(), saved.length());

        FeedEndpoints.folder = folder.getRoot(); // the file is gone from the server: the download fails
        RecyclerView list = feed.findViewById(R.id.recylerview);
        // The row's share item starts the same download; with the file gone, the download must
        // fail.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.shared_layout).performClick();
        Dialog failing = ShadowDialog.getLatestDialog();
        assertTrue(failing.isShowing());
        await(() -> !failing.isShowing());
        // A failed download leaves no .temp file behind, and its progress dialog still closes.
        assertFalse(new File(AppConstants.downloadDirectory, "dance.mp4.temp").exists());
    }

    @Test
    public void followingAndRelatedReloadTheirListsAndAnEmptyListSwitchesTheTab() throws Exception {
        TiktikStatusActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.recylerview);
        TextView following = feed.findViewById(R.id.following_btn);
        TextView related = feed.findViewById(R.id.related_btn);
        following.performClick();
        // Following loads its own list, which holds one video, and the chosen tab's text turns
        // white.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("@mira.moves", text(list.getLayoutManager().findViewByPosition(0), R.id.username));
        assertEquals(feed.getColor(R.color.white), following.getCurrentTextColor());
        related.performClick();
        await(() -> list.getAdapter().getItemCount() == 2);

        FeedEndpoints.folder = folder.getRoot(); // no videos: the list stays, the other tab is chosen
        SwipeRefreshLayout refresh = feed.findViewById(R.id.swiperefresh);
        related.performClick();
        await(() -> !refresh.isRefreshing());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(feed.getColor(R.color.white), following.getCurrentTextColor());
        assertEquals(feed.getColor(R.color.lighttextcolor), related.getCurrentTextColor());
        SimpleExoPlayer shown = HomeFeedFragment.player;
        list.scrollBy(0, list.getHeight()); // the list on screen plays its next video
        await(() -> HomeFeedFragment.player != shown);
    }

    @Test
    public void withTheServerDownTheFeedStaysUpEmptyAndClosesCleanly() throws Exception {
        AppConstants.videosUrl = "http://127.0.0.1:1/feed"; // nothing listens there
        TiktikStatusActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.recylerview);
        // With no reply, the list never gets an adapter and the screen stays open.
        assertNull(list.getAdapter());
        assertFalse(feed.isFinishing());
        SwipeRefreshLayout refresh = feed.findViewById(R.id.swiperefresh);
        feed.findViewById(R.id.following_btn).performClick();
        // Switching tab still starts a refresh, and the failed request must end it.
        assertTrue(refresh.isRefreshing());
        await(() -> !refresh.isRefreshing());
        assertFalse(feed.isFinishing());
        controller.pause().stop().destroy(); // no player was built: closing must not need one
    }

    /** Status hub → Trending, with the screen shown, until the feed's first reply is in. */
    private TiktikStatusActivity openFeed() throws Exception {
        StatusActivity hub = Robolectric.buildActivity(StatusActivity.class).setup().get();
        // The hub only calls startActivity, and Robolectric records the intent instead of opening
        // the screen, so the intent is taken from the shadow and the activity is built by hand.
        hub.findViewById(R.id.trending).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(hub).getNextStartedActivity();
        // visible() attaches the window, so the list lays out its rows and findViewByPosition can
        // find them.
        controller = Robolectric.buildActivity(TiktikStatusActivity.class, started).setup().visible();
        HomeFeedFragment page = (HomeFeedFragment) controller.get().mainFragment.getChildFragmentManager().getFragments().get(0);
        // videos stays null until the first reply; an empty reply builds no player, so only a
        // non-empty list waits for one.
        await(() -> page.videos != null);
        if (!page.videos.isEmpty()) await(() -> HomeFeedFragment.player != null);
        return controller.get();
    }

    /** One tap, or two in quick succession; then the double-tap window passes. */
    private static void tap(View view, boolean twice) {
        for (int i = 0; i < (twice ? 2 : 1); i++) {
            long down = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 50, 0));
            // Each press lasts 20 ms, which makes it a tap and not a long press.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 50, 50, 0));
            // A 100 ms gap keeps the two presses of a double tap inside the double-tap window; 500
            // ms after the last press lets the window close, so the next tap starts fresh.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(twice && i == 0 ? 100 : 500));
        }
    }

    /** Drags the list down from its top, as pull to refresh, and waits for the reload's reply. */
    private static void pull(TiktikStatusActivity feed) throws Exception {
        SwipeRefreshLayout refresh = feed.findViewById(R.id.swiperefresh);
        long down = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moves in 60-pixel steps from y 120 to y 900, 14 moves in all, so the release lands far
        // below the start; the isRefreshing check then shows the layout took it as a pull.
        for (int y = 120; y <= 900; y += 60) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(refresh.isRefreshing());
        // The layout calls its listener at the end of the spinner's settle animation, from a drawn
        // frame; Robolectric draws none, so call it as that frame would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(() -> !refresh.isRefreshing());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper while the server and the downloader answer, until done or 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper clock by 100 ms, which runs posted callbacks and delayed
        // UI work, then sleeps 50 ms of real time for the background threads; 100 rounds give the
        // 5 s.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a timeout fails the test instead of falling
        // through.
        assertTrue(done.getAsBoolean());
    }
}
