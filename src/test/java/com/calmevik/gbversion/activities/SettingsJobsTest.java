/*
 * Drives the settings screen the way a user reaches it, through the main menu's settings tile, and
 * checks what each row does: the share chooser, the confirm dialog that deletes the saved folder,
 * the store or web fallback for update, the privacy page and back. Robolectric records started
 * intents instead of launching them, so every test reads the next started intent and builds the
 * following screen itself from that intent. idle drains the paused main looper so posted dialogs
 * and callbacks run before the assertions. The privacy tests store the page URL under
 * "PRIVACYY"/"color" before the settings screen is built, since its visibility is checked right
 * after setup.
 */
package com.calmevik.gbversion.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.calmevik.gbversion.adsmanager.ActivityPrivacyPolicy;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import java.io.File;
import java.io.FileWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings (main menu → settings): share, clear data, update, privacy page, back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Robolectric's application for the running test; the preferences and package manager changes
     * below all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only compared as a string: Robolectric's WebView records the URL it is asked to load and the
     * tests fire the page callbacks by hand.
     */
    private static final String PRIVACY_URL = "http://127.0.0.1:1/privacy.html";

    /** Main menu → settings tile → the settings screen the app starts. */
    private SettingMainActivity openSettings() {
        // setup runs create, start and resume, so the home layout and its click listeners exist
        // before the tile is clicked.
        MainHomeActivityView home = Robolectric.buildActivity(MainHomeActivityView.class).setup().get();
        home.findViewById(R.id.home_settings).performClick();
        idle();
        // getNextStartedActivity pops the oldest recorded start, so each call consumes one intent
        // and a later call sees only newer starts.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingMainActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent hands its extras to the settings screen, as a real
        // launch would.
        return Robolectric.buildActivity(SettingMainActivity.class, started).setup().get();
    }

    private static void idle() {
        // Without this, work the screens post to the main looper (dialogs, handlers) would still
        // be pending when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File write(File file) throws Exception {
        // Creates any missing parent folders first, so deep paths such as Download/GB
        // Version/Whatsapp can be written in one call.
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write("x");
        }
        return file;
    }

    @Test
    public void shareSendsTheStoreLinkAndBackReturnsToTheMainMenu() {
        SettingMainActivity settings = openSettings();
        settings.findViewById(R.id.share).performClick();
        // The share row must wrap its plain-text SEND in a chooser; the inner intent comes back
        // through EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + app.getPackageName()));

        settings.findViewById(R.id.back).performClick();
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainHomeActivityView.class.getName(), back.getComponent().getClassName());
        // Checked with a mask, so other flags may be set as well; only CLEAR_TOP is required.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void clearDataDeletesTheSavedFolderAndCancelKeepsIt() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File saved = new File(root, "Download/GB Version");
        // status sits inside the folder clear data must remove, while other lies beside it in
        // Download to prove the delete stays inside saved.
        File status = write(new File(saved, "Whatsapp/status.jpg"));
        File other = write(new File(root, "Download/other.txt"));
        SettingMainActivity settings = openSettings();

        settings.findViewById(R.id.clear_data).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel is tried first: the dialog must close and the file must survive.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(status.exists());

        settings.findViewById(R.id.clear_data).performClick();
        // The second click opens a new dialog, and getLatestDialog returns that newest one.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.clear).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(saved.exists());
        assertTrue(other.exists());
    }

    @Test
    public void updateOpensTheStoreAppElseTheWebStorePage() {
        SettingMainActivity settings = openSettings();
        // Activity checking is still off here, so the market intent is recorded even though
        // nothing handles it.
        settings.findViewById(R.id.updatee).performClick();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()),
                shadowOf(settings).getNextStartedActivity().getData());

        // No store app: the market intent finds no activity, a browser answers the web page.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        // The browser entry makes only the http intent resolvable; with checkActivities(true)
        // Robolectric throws when started intents have no handler, so the market intent fails and
        // the screen must fall back to the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.updatee).performClick();
        // Only the data URI is compared, so the fallback's action and flags are not checked.
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }

    private ActivityPrivacyPolicy openPrivacy() {
        // Written before the settings screen is created so the privacy row comes up visible and
        // its click carries this URL to the privacy screen.
        app.getSharedPreferences("PRIVACYY", 0).edit().putString("color", PRIVACY_URL).commit();
        SettingMainActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.privacy).getVisibility());
        settings.findViewById(R.id.privacy).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityPrivacyPolicy.class, started).setup().get();
    }

    @Test
    public void privacyRowOpensThePageTheRemoteConfigStored() {
        ActivityPrivacyPolicy privacy = openPrivacy();
        WebView web = privacy.findViewById(R.id.webview);
        assertEquals(PRIVACY_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(privacy.progressDialog.isShowing());
        // The WebViewClient the screen installed is called directly; finishing the page must
        // dismiss the progress dialog shown while loading.
        shadowOf(web).getWebViewClient().onPageFinished(web, PRIVACY_URL);
        assertFalse(privacy.progressDialog.isShowing());
    }

    @Test
    public void privacyLoadErrorShowsTheErrorDialog() {
        ActivityPrivacyPolicy privacy = openPrivacy();
        WebView web = privacy.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", PRIVACY_URL);
        // The error dialog is posted, so the looper is drained before looking for it; its message
        // must be the error description passed in.
        idle();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("net::ERR_NAME_NOT_RESOLVED",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void privacyRowIsHiddenOnlyForAnEmptyStoredUrl() {
        // Preferences start empty in each test, so with nothing stored the row shows; only an
        // explicitly empty string hides it.
        assertEquals(View.VISIBLE, openSettings().findViewById(R.id.privacy).getVisibility());
        app.getSharedPreferences("PRIVACYY", 0).edit().putString("color", "").commit();
        assertEquals(View.GONE, openSettings().findViewById(R.id.privacy).getVisibility());
    }
}
