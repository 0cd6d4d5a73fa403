/*
 * Tests the Facebook and Instagram story screens against StandInServer, whose start returns the
 * base URL the media URLs are built from. Loading happens off the main thread, so until alternates
 * main-looper idling with real sleeps; tap clicks a view, advances the looper 100 ms and returns
 * what the screen started, which open builds into the next activity. Downloads are never
 * performed: downloaded reads the single request handed to Robolectric's DownloadManager and
 * checks its URL and destination. AppPreferences.instance is cleared before each test so stored
 * cookies and sign-in flags cannot carry over.
 */
package com.calmevik.gbversion.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import app.download.AppPreferences;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;

/** Facebook and Instagram stories from the status hub, against the stand-in server's stories (stubs/server/data/stories). */
@RunWith(RobolectricTestRunner.class)
public class StoriesJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private String media;

    @Before
    public void serve() throws Exception {
        // Every expected media URL begins with this prefix, for example media +
        // "facebook/2-clip.mp4".
        media = StandInServer.start() + "stories/media/";
        AppPreferences.instance = null; // the singleton would keep an earlier test's preferences
    }

    @Test
    public void facebookStoriesListFromTheServerViewPlayAndDownloadIntoFacebookFolder() throws Exception {
        StatusFbActivityView fb = open(tapTile(R.id.fb));
        // The adapter is assigned only once the first load has finished, so this waits for the
        // server round trip.
        until(() -> fb.adapter != null);
        assertEquals(View.GONE, fb.loadingView.getVisibility());
        assertEquals(2, fb.adapter.getItemCount());

        // Row 0 is the photo and row 1 the clip; photos hide the play icon.
        View photo = row(fb.recyclerView, 0), video = row(fb.recyclerView, 1);
        assertEquals(View.GONE, photo.findViewById(R.id.iv_play).getVisibility());
        viewImage(tap(fb, photo.findViewById(R.id.pcw)), media + "facebook/1-sunrise.png");
        play(tap(fb, video.findViewById(R.id.iv_play)), media + "facebook/2-clip.mp4");

        tap(fb, video.findViewById(R.id.tv_download));
        assertEquals(fb.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
        // The saved name is fbstory_ followed by digits, so the pattern accepts any number.
        String saved = downloaded(media + "facebook/2-clip.mp4");
        assertTrue(saved, saved.matches(".*/Download/GB Version/Facebook/fbstory_\\d+\\.mp4"));
        RecyclerView.ViewHolder reused = fb.recyclerView.findViewHolderForAdapterPosition(0); // the photo's row now shows the clip
        // Rebinding row 0 with position 1 makes it show the clip; tapping pcw then must start
        // nothing, proving the listener follows the current binding rather than the first one.
        fb.adapter.bindViewHolder(reused, 1);
        assertNull(tap(fb, reused.itemView.findViewById(R.id.pcw)));
    }

    @Test
    public void instagramSignsInWithATypedNameThenListsUsersAndTheirStoriesToViewPlayAndDownloadIntoInstaFolder() throws Exception {
        StatusInstaActivityView insta = open(tapTile(R.id.insta));
        assertEquals(View.VISIBLE, insta.loginButton.getVisibility());
        Intent signIn = tap(insta, insta.loginButton);
        // The sign-in start is also recorded as a for-result start with request code 100, which is
        // where the login result is later delivered.
        assertEquals(100, shadowOf(insta).getNextStartedActivityForResult().requestCode);
        LoginInstaActivityView login = open(signIn);
        ((EditText) login.findViewById(R.id.et_username)).setText("reader");
        tap(login, login.findViewById(R.id.btn_signin));
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The kept cookie must start with ds_user set to the typed name followed by a sessionid.
        assertTrue(AppPreferences.getInstance(login).readString(StatusInstaActivityView.COOKIES).startsWith("ds_user=reader; sessionid="));

        // Null result data is enough; the screen reloads using the stored session and the users
        // list appears.
        shadowOf(insta).receiveResult(signIn, Activity.RESULT_OK, null);
        until(() -> insta.usersView.getAdapter() != null);
        assertEquals(View.GONE, insta.loginButton.getVisibility());
        assertEquals(2, insta.usersView.getAdapter().getItemCount());
        View anna = row(insta.usersView, 0);
        // The first user row must be "anna"; tapping her story layout fills storiesView with her
        // two stories.
        assertEquals("anna", ((TextView) anna.findViewById(R.id.real_name)).getText().toString());
        tap(insta, anna.findViewById(R.id.RLStoryLayout));
        assertEquals(2, insta.storiesView.getAdapter().getItemCount());

        viewImage(tap(insta, row(insta.storiesView, 0).findViewById(R.id.pcw)), media + "instagram/anna/1-beach.jpg");
        View video = row(insta.storiesView, 1);
        play(tap(insta, video.findViewById(R.id.iv_play)), media + "instagram/anna/2-clip.mp4");
        tap(insta, video.findViewById(R.id.tv_download));
        assertTrue(downloaded(media + "instagram/anna/2-clip.mp4")
                .endsWith("/Download/GB Version/Insta/story_anna_2-clip.mp4"));
        RecyclerView.ViewHolder reused = insta.storiesView.findViewHolderForAdapterPosition(0); // the photo's row now shows the clip
        insta.storiesView.getAdapter().bindViewHolder(reused, 1);
        assertNull(tap(insta, reused.itemView.findViewById(R.id.pcw)));
    }

    @Test
    public void facebookWithNoStoriesShowsAnEmptyListAndAFailedRefreshKeepsIt() throws Exception {
        File none = folder.newFile();
        // An edges array with no entries must give an adapter of zero items, not an error.
        Files.writeString(none.toPath(), "{\"data\":{\"bucket\":{\"unified_stories\":{\"edges\":[]}}}}");
        StandInServer.serve("/stories/facebook", none);
        StatusFbActivityView fb = Robolectric.buildActivity(StatusFbActivityView.class).setup().get();
        until(() -> fb.adapter != null);
        assertEquals(0, fb.adapter.getItemCount());

        StandInServer.serve("/stories/facebook", new File(folder.getRoot(), "missing")); // answers 404
        // Kept to prove a failed refresh leaves the very same adapter in place.
        RecyclerView.Adapter<?> shown = fb.adapter;
        fb.findViewById(R.id.btn_refresh).performClick();
        // Refresh shows the loading view at once; after the failure it must hide again.
        assertEquals(View.VISIBLE, fb.loadingView.getVisibility());
        until(() -> fb.loadingView.getVisibility() == View.GONE);
        assertEquals(shown, fb.adapter);
    }

    @Test
    public void instagramSignInNeedsANameAndTheTrayIsRefusedWithoutTheKeptSession() throws Exception {
        LoginInstaActivityView login = Robolectric.buildActivity(LoginInstaActivityView.class).setup().get();
        login.findViewById(R.id.btn_signin).performClick();
        assertEquals("Enter user name", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // The sign-in flag is set but no COOKIES value is stored, so the login button hides yet no
        // users are listed.
        AppPreferences.getInstance(login).writeBoolean(StatusInstaActivityView.IS_INSTA_LOGIN, true); // signed in, no session kept
        StatusInstaActivityView insta = Robolectric.buildActivity(StatusInstaActivityView.class).setup().get();
        assertEquals(View.GONE, insta.loginButton.getVisibility());
        until(() -> insta.loadingView.getVisibility() == View.GONE);
        assertNull(insta.usersView.getAdapter());
    }

    /** Taps the tile of the status hub (main menu → status); returns the screen it starts. */
    private static Intent tapTile(int tile) {
        // The hub is built directly rather than through the main menu.
        StatusActivity hub = Robolectric.buildActivity(StatusActivity.class).setup().get();
        return tap(hub, hub.findViewById(tile));
    }

    private static Intent tap(Activity screen, View view) {
        view.performClick();
        // 100 ms of looper time lets delayed click handlers run; the result is null when the click
        // started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent started) throws Exception {
        // The unchecked cast trusts the caller's declared type; a mismatch fails only where the
        // result is used.
        return Robolectric.buildActivity((Class<T>) Class.forName(started.getComponent().getClassName()), started).setup().get();
    }

    /** Runs the main looper while the server answers, until the condition holds (5 s at most). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 100 ms looper time plus a 50 ms real sleep, about 5 s of wall time;
        // the real sleep gives the server and worker threads time to answer.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checked once more after the loop so a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    private static View row(RecyclerView list, int position) {
        // A detached RecyclerView creates no view holders until measured and laid out, so a 1080
        // by 1920 pass is forced before looking up the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The viewer opened on the image's url shows the picture the server sent. */
    private static void viewImage(Intent started, String url) throws Exception {
        // The viewer receives its URL under "PathVideo", even for images.
        assertEquals(url, started.getStringExtra("PathVideo"));
        ShowImageActivityNew viewer = open(started);
        // The viewer fetches the picture from the server, so this waits until a drawable is set.
        until(() -> viewer.imageView.getDrawable() != null);
    }

    /** The player opened on the video's url plays it. */
    private static void play(Intent started, String url) throws Exception {
        assertEquals(url, started.getStringExtra("PathVideo"));
        VideoView video = open(started).findViewById(R.id.videoView);
        assertEquals(url, shadowOf(video).getVideoURIString());
        // isPlaying must be true straight after creation, without any tap.
        assertTrue(video.isPlaying());
    }

    /** The one download asked of DownloadManager fetches url; returns where it saves. */
    private static String downloaded(String url) throws Exception {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        // Exactly one request is expected, so a second download started by the same tap would fail
        // here.
        assertEquals(1, shadow.getRequestCount());
        DownloadManager.Request request = shadow.getRequest(0);
        assertEquals(url, shadowOf(request).getUri().toString());
        // Rebuilding through File collapses the double slash in the destination, so the prefix
        // check against the public Download folder can match.
        String destination = new File(shadowOf(request).getDestination().getPath()).getPath(); // "Download//GB Version": the folder paths start with "/"
        assertTrue(destination, destination.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()));
        return destination;
    }
}
