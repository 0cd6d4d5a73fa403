/*
 * Checks start-up, the guide, the start screen, the main menu, exit and the ad gates on them.
 * StartApp drives the launch, and StandInServer answers the config and geo requests from files
 * under StandInServer.DATA. A test changes a reply by writing a file in its TemporaryFolder and
 * serving it on that path. tapPastNoFill covers each ad gate: a loading dialog shows, the ad gets
 * no fill, the dialog closes and the next screen starts. AdCounters, AdManager's native ads and
 * ProcessLifecycleOwner are static and shared, so tests set them first and restore them
 * afterwards.
 */
package com.calmevik.gbversion.adsmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import app.ads.AdManager;
import com.calmevik.gbversion.StartApp;
import com.calmevik.gbversion.activities.HelpScreenFourActivityView;
import com.calmevik.gbversion.activities.HelpScreenOneActivityView;
import com.calmevik.gbversion.activities.HelpScreenThreeActivityView;
import com.calmevik.gbversion.activities.HelpScreenTwoActivityView;
import com.calmevik.gbversion.activities.MainHomeActivityView;
import com.calmevik.gbversion.activities.SettingMainActivity;
import com.calmevik.gbversion.activities.StatusActivity;
import com.calmevik.gbversion.activities.WAStatusActivity;
import com.google.android.gms.ads.AdStandIn;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import counters.AdCounters;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import server.StandInServer;
import com.google.android.gms.ads.nativead.NativeAd;

/** Start-up, guide, start screen, main menu, exit and the ad gates on them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobsTest {
    /**
     * Per-test files for served replies, removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The launch ends on the start screen and starts MyService. It saves country and city under
     * "Guide_click", the interstitial unit under "inter", and an ad interval of 30 seconds. Start
     * then opens the menu, and each tile opens its screen through the ad gate.
     */
    @Test
    public void launcherSavesGeoAndConfigThenStartOpensMainMenuWhoseEntriesOpenTheirScreens() throws Exception {
        Activity start = StartApp.launch();
        assertEquals(StartMainActivity.class, start.getClass());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("IN", app.getSharedPreferences("Guide_click", 0).getString("my_country", ""));
        assertEquals("Surat", app.getSharedPreferences("Guide_click", 0).getString("my_city", ""));
        assertEquals("stand-in/ads1-inter-start", app.getSharedPreferences("inter", 0).getString("color", ""));
        assertEquals(30, AdManager.getAdSecond(app));

        Activity home = open(tapPastNoFill(start.findViewById(R.id.start)));
        assertEquals(MainHomeActivityView.class, home.getClass());
        int[] tiles = {R.id.home_wa_tools, R.id.home_status, R.id.home_settings};
        Class<?>[] screens = {WAStatusActivity.class, StatusActivity.class, SettingMainActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            AdCounters.clickCount = 2; // the config's click limit is 3: this tap asks for an ad
            assertEquals(screens[i], open(tapPastNoFill(home.findViewById(tiles[i]))).getClass());
        }
    }

    @Test
    public void guideWhenTheConfigSaysSoEndsOnTheStartScreenAndOnlyItsLastTapMarksItShown() throws Exception {
        // The guide is turned on and the click limit set to 1, so every guide tap goes through the
        // ad gate.
        serveConfig("aa_is_guide", "true", "aa_ads_click", "1");
        Activity page = StartApp.follow();
        assertEquals(HelpScreenOneActivityView.class, page.getClass());
        for (Class<?> next : new Class<?>[] {HelpScreenTwoActivityView.class, HelpScreenThreeActivityView.class, HelpScreenFourActivityView.class}) {
            page = open(tapPastNoFill(page.findViewById(R.id.guide1)));
            assertEquals(next, page.getClass());
        }

        // The guide-shown flag stays false after Back, so only the forward tap on the last page
        // sets it.
        page.onBackPressed(); // back ads are on: the gate asks, then page three
        idle();
        assertEquals(HelpScreenThreeActivityView.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(AdManager.isGuideShown(app));

        assertEquals(StartMainActivity.class.getName(), tapPastNoFill(page.findViewById(R.id.guide1)).getComponent().getClassName());
        assertTrue(AdManager.isGuideShown(app));
    }

    /**
     * The served file is never created, so the config request fails. The splash still moves on,
     * saves no geo, and sets the ad status to "false".
     */
    @Test
    public void offlineTheSplashSkipsTheLookupAndStillOpensThePermissionScreen() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StandInServer.start();
        StandInServer.serve("/config", new File(folder.getRoot(), "unreachable")); // the config fails as offline
        Robolectric.buildActivity(SpleshActivity.class).setup();
        StartApp.settle();
        assertEquals(AppPermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", app.getSharedPreferences("Guide_click", 0).getString("my_country", ""));
        assertEquals("false", AdManager.getStatus(app));
    }

    @Test
    public void aGeoReplyWithANullValueSavesNoGeoAndTheStartGoesOn() throws Exception {
        StandInServer.start();
        File geo = folder.newFile();
        // Only the city in the stored geo reply is replaced by null, yet the country is not saved
        // either: one null value drops the whole geo save.
        Files.write(geo.toPath(), new String(Files.readAllBytes(new File(StandInServer.DATA, "geo.json").toPath())).replace("\"Surat\"", "null").getBytes());
        StandInServer.serve("/json", geo);
        assertEquals(StartMainActivity.class, StartApp.follow().getClass());
        assertEquals("", app.getSharedPreferences("Guide_click", 0).getString("my_country", ""));
    }

    @Test
    public void killSwitchStopsTheAppInAnIgnoredCountryOrElseTurnsItsAdsOff() throws Exception {
        // "US, IN" includes the saved country IN. With aa_crsh true the start throws "Unknown
        // error"; with it false the start goes on with ads "off". These values go in as JSON
        // booleans, while aa_is_guide above is the string "true".
        serveConfig("ignoreCountryList", "US, IN", "aa_crsh", true);
        RuntimeException crash = assertThrows(RuntimeException.class, StartApp::follow);
        assertEquals("Unknown error", crash.getMessage());

        serveConfig("ignoreCountryList", "US, IN", "aa_crsh", false);
        assertEquals(StartMainActivity.class, StartApp.follow().getClass());
        assertEquals("off", AdManager.getStatus(app));
    }

    @Test
    public void splashInterstitialLoadedWhileInTheBackgroundStillOpensThePermissionScreen() throws Exception {
        StandInServer.start();
        AdManager.nativeAd = new NativeAd(); // natives held: the splash's interstitial is the next load
        AdManager.secondNativeAd = new NativeAd();
        try {
            // The splash is paused and stopped before its interstitial fills, so the fill arrives
            // while the app is in the background.
            Robolectric.buildActivity(SpleshActivity.class).setup().pause().stop();
            AdStandIn.fillNextLoad();
            StartApp.settle();
            assertEquals(AppPermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // The natives are static, so they are cleared even if the test fails, and later tests
            // never see them.
            AdManager.nativeAd = null;
            AdManager.secondNativeAd = null;
        }
    }

    @Test
    public void permissionScreenAsksForWhatIsNotHeldAndOffersSettingsOnceRefusedForGood() {
        String[] media = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // With nothing held, creating the screen starts nothing.
        ActivityController<AppPermissionActivity> controller = Robolectric.buildActivity(AppPermissionActivity.class).setup();
        AppPermissionActivity screen = controller.get();
        assertNull(nextStarted());

        screen.findViewById(R.id.btn_done).performClick();
        // btn_done requests both media permissions together, and the replies below use request
        // code 1009.
        assertArrayEquals(media, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        for (String permission : media) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // A refusal that still shows a rationale counts as refused once, so the next tap asks
        // again and no settings dialog appears.
        screen.onRequestPermissionsResult(1009, media, refused);
        screen.findViewById(R.id.btn_done).performClick(); // refused once: asked again
        assertNull(ShadowDialog.getLatestDialog());

        for (String permission : media) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        // With no rationale after a refusal, the next tap opens the dialog offering the app
        // settings instead of asking.
        screen.onRequestPermissionsResult(1009, media, refused); // "don't ask again"
        screen.findViewById(R.id.btn_done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_to_settings).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        shadowOf(app).grantPermissions(media); // back from the settings with access: on at once
        // Resuming with both permissions granted opens the start screen at once, with no tap
        // needed.
        controller.pause().resume();
        assertEquals(StartMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backOnTheStartScreenAsksToExitYesLeavesNoReturns() {
        // Back on the start screen opens CloseAppActivity rather than leaving.
        Robolectric.buildActivity(StartMainActivity.class).setup().get().onBackPressed();
        Intent exit = nextStarted();
        assertEquals(CloseAppActivity.class.getName(), exit.getComponent().getClassName());

        // The same exit intent is opened twice, so each answer is checked on a fresh screen.
        Activity no = open(exit);
        no.findViewById(R.id.exit_no).performClick();
        assertEquals(StartMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(no.isFinishing());

        Activity yes = open(exit);
        yes.findViewById(R.id.exit_yes).performClick();
        // Yes starts the home screen, stops MyService and finishes.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(yes.isFinishing());
    }

    @Test
    public void returnToTheForegroundAsksForAnAppOpenAdAndKeepsTheScreen() throws Exception {
        StandInServer.start();
        // Resets the process lifecycle so that start and stop events from earlier tests do not
        // count here.
        freshProcessLifecycle();
        AdCounters.adShowing = false;
        ActivityController<SpleshActivity> splash = Robolectric.buildActivity(SpleshActivity.class).setup();
        StartApp.settle(); // the config is saved
        ActivityController<StartMainActivity> start = Robolectric.buildActivity(StartMainActivity.class).setup();
        splash.pause().stop().destroy();
        // Drains the intent the splash started, so the later assertNull sees only what the return
        // to the foreground starts.
        nextStarted();
        assertEquals("stand-in/ads1-appopen", app.getSharedPreferences("Appopen", 0).getString("color", ""));

        start.pause().stop();
        // The process owner sends its stop after a delay, and the one-second idle covers it, so
        // the process reaches CREATED.
        idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        start.start().resume();
        idle();
        // the app-open load got no fill: its fallback unit is kept for the next return
        assertEquals("stand-in/ads2-appopen", app.getSharedPreferences("Appopen", 0).getString("color", ""));
        assertNull(nextStarted());
        assertEquals(Lifecycle.State.RESUMED, start.get().getLifecycle().getCurrentState());
    }

    @Test
    public void myServiceAddsTwoSecondsEveryTwoSecondsUntilDestroyed() {
        // adCount is static, so it is reset before the count starts.
        AdCounters.adCount = 0;
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        idleFor(Duration.ofSeconds(1));
        assertEquals(0, AdCounters.adCount);
        idleFor(Duration.ofSeconds(5));
        // Nothing is added in the first second. By second 6 there have been three ticks, at 2, 4
        // and 6 s, giving 3 × 2 = 6.
        assertEquals(6, AdCounters.adCount);

        service.destroy();
        idleFor(Duration.ofSeconds(10));
        // After destroy no more ticks run, even 10 s later.
        assertEquals(6, AdCounters.adCount);
    }

    /** Serves the stand-in's config with these data.* values instead. */
    private void serveConfig(Object... keysAndValues) throws Exception {
        // Starts the server, reads the stored config and puts each key-value pair into its "data"
        // object. Keys are cast to String, and values keep their own types, strings or booleans.
        // An odd number of arguments throws on the missing value.
        StandInServer.start();
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(StandInServer.DATA, "config.json").toPath())));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config.getJSONObject("data").put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        File file = folder.newFile();
        Files.write(file.toPath(), config.toString().getBytes());
        StandInServer.serve("/config", file);
    }

    /** Taps an ad gate: it asks the ad stand-in behind a loading dialog, and on no fill moves on. */
    private Intent tapPastNoFill(View view) {
        // The tap only shows the loading dialog and starts nothing. After the idle the ad has no
        // fill, the dialog is gone and the next screen has started.
        view.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(nextStarted());
        idle();
        assertFalse(loading.isShowing());
        return nextStarted();
    }

    /**
     * androidx.startup and ProcessLifecycleOwner keep one state for all tests (robolectric#5080): set
     * them up afresh on this test's app, the screens earlier tests left started counted as stopped.
     */
    private static void freshProcessLifecycle() throws Exception {
        // Clearing AppInitializer's singleton and setting up InitializationProvider again makes
        // the initializers run on this test's application.
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        Robolectric.setupContentProvider(InitializationProvider.class);
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        Field resumed = ProcessLifecycleOwner.class.getDeclaredField("resumedCounter");
        Field started = ProcessLifecycleOwner.class.getDeclaredField("startedCounter");
        resumed.setAccessible(true);
        started.setAccessible(true);
        // Each resumed activity still counted gets one pause, and the idle lets the delayed pause
        // dispatch. Then each started activity gets one stop, so the process starts this test with
        // no screen counted as started or resumed.
        for (int i = resumed.getInt(process); i > 0; i--) {
            process.activityPaused$lifecycle_process_release();
        }
        idleFor(Duration.ofSeconds(1));
        for (int i = started.getInt(process); i > 0; i--) {
            process.activityStopped$lifecycle_process_release();
        }
    }

    private Intent nextStarted() {
        // Reads from the application's shadow, so starts from any activity, service or context are
        // seen in order.
        return shadowOf(app).getNextStartedActivity();
    }

    private static Activity open(Intent intent) {
        try {
            // Builds the class the intent names. A name that does not load fails as an
            // AssertionError.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(Duration duration) {
        // Advances the main looper's clock by the given duration and runs the delayed tasks that
        // fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
