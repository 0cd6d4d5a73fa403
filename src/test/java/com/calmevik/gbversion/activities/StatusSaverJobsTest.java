/*
 * Exercises the status saver reached from the main menu's status hub: listing WhatsApp and
 * WhatsApp Business statuses, the image viewer and video player with their share and save buttons,
 * the saved-statuses screen and the offline dialog. From Android 11 on the lists come through a
 * storage access framework tree grant, so registerHostStorage installs ExternalStorageProvider
 * under its authority and a primary volume rooted at the external storage directory, letting tree
 * URIs resolve to the files fill writes. Screens are reached through open and startNext, which pop
 * the recorded intent and build the named activity, and tapOnlyItem clicks the single grid row.
 * Tests that lower SDK_INT rely on restoreSdk to put it back.
 */
package com.calmevik.gbversion.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AdManager;
import com.android.externalstorage.ExternalStorageProvider;
import com.google.android.gms.ads.AdStandIn;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import counters.AdCounters;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

/** Status saver: WhatsApp and Business statuses, their viewer and player, saved statuses. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverJobsTest {
    /**
     * Percent-encoded tree URI prefix for primary:Android/media/; each app's tree constant appends
     * its own statuses path to it.
     */
    private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2F";
    private static final String WA_TREE = TREE + "com.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    /**
     * The space in the Business folder name is encoded here as %20.
     */
    private static final String W4B_TREE = TREE + "com.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
    private final Application app = RuntimeEnvironment.getApplication();
    private final File ext = Environment.getExternalStorageDirectory();
    /**
     * Read when the test instance is built, before any test overrides SDK_INT, so restoreSdk can
     * put the real level back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void registerHostStorage() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ExternalStorageProvider.AUTHORITY;
        info.name = ExternalStorageProvider.class.getName();
        info.packageName = app.getPackageName();
        // Exported with grantUriPermissions so the screens can take persistable grants on tree
        // URIs served by this provider.
        info.exported = info.grantUriPermissions = true;
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        // The PROVIDER_INTERFACE filter makes the provider visible as a documents provider, so
        // DocumentsContract calls on its authority resolve.
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(app, info.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // The volume id "primary" matches the "primary%3A" document ids in the URIs, so those ids
        // map onto files under ext.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary", ext,
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        ShadowEnvironment.setExternalStoragePublicDirectory(ext.toPath()); // as on a device: <ext>/Download
        // AsyncTasks run inline on the calling thread, so listing and saving finish within a
        // single idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void restoreSdk() {
        // SDK_INT is a static field; without resetting it, a test that sets 29 would push later
        // tests onto the pre-Android-11 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void whatsAppStatusesAreListedThroughTheFolderGrant() throws Exception {
        // fill also writes .nomedia, and tapOnlyItem demands exactly one item, so the list must
        // skip .nomedia and show only the image on the image tab.
        fill("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        Activity statuses = open(hub(), R.id.whtsapp);
        // The first argument is the folder id the picker must open at; WA_TREE is the tree the
        // simulated user picks.
        grant(statuses, "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses", WA_TREE);

        // Index 0 is the only persisted grant at this point, the one the screen took from the
        // picker result.
        assertEquals(WA_TREE, app.getContentResolver().getPersistedUriPermissions().get(0).getUri().toString());
        assertEquals(ShowWAStatusActivity.class, tapOnlyItem(statuses, R.id.recycler_view, "a.jpg").getClass());
        // wavideo switches the grid to videos; idle lets the new list bind before the grid is
        // read.
        statuses.findViewById(R.id.wavideo).performClick();
        idle();
        assertEquals(WA_VideoView.class, tapOnlyItem(statuses, R.id.recycler_view, "b.mp4").getClass());
        // The grant is kept: the next visit lists at once.
        assertEquals(ShowWAStatusActivity.class, tapOnlyItem(open(hub(), R.id.whtsapp), R.id.recycler_view, "a.jpg").getClass());
    }

    @Test
    public void viewerAndPlayerShareToWhatsAppShareAndSave() throws Exception {
        File dir = fill("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        Activity statuses = open(hub(), R.id.gbwa);
        grant(statuses, "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses", WA_TREE);
        checkActions(tapOnlyItem(statuses, R.id.recycler_view, "a.jpg"), new File(dir, "a.jpg"), "image/*");
        statuses.findViewById(R.id.wavideo).performClick();
        idle();
        Activity player = tapOnlyItem(statuses, R.id.recycler_view, "b.mp4");
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        // The player gets a document URI built under the granted tree, not a file path.
        assertEquals(WA_TREE + "/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses%2Fb.mp4",
                video.getVideoURIString());
        // START shows playback was started on creation without any tap.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        checkActions(player, new File(dir, "b.mp4"), "video/*");

        // With activity checking on, the intent aimed at com.whatsapp finds no handler, and the
        // player must show the not-installed toast.
        shadowOf(app).checkActivities(true);
        player.findViewById(R.id.imWhatsappShare).performClick();
        assertEquals(app.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdOnLeavingThePlayerResetsTheCountersOnDismiss() throws Exception {
        // Each pair is a preference file name and the string stored under "color"; all three are
        // written before the player is built.
        for (String[] pref : new String[][]{{"STATUS", "on"}, {"INTER_back", "true"}, {"INTER_other", "unit"}}) {
            app.getSharedPreferences(pref[0], 0).edit().putString("color", pref[1]).commit();
        }
        // The player is built straight from a file URI, skipping the hub and any grant.
        Intent intent = new Intent(app, WA_VideoView.class).putExtra("ImageDataFile", Uri.fromFile(write(new File(ext, "b.mp4"))).toString());
        WA_VideoView player = Robolectric.buildActivity(WA_VideoView.class, intent).setup().get();
        // Nonzero values make the reset visible after the ad is dismissed.
        AdCounters.clickCount = 4;
        AdCounters.adCount = 30;
        AdStandIn.fillNextLoad();
        // Back must finish the player, and once the ad goes away both counters must be back to
        // zero with adShowing cleared; idle runs the posted steps.
        player.onBackPressed();
        idle();
        assertTrue(player.isFinishing());
        assertEquals(0, AdCounters.clickCount + AdCounters.adCount);
        assertFalse(AdCounters.adShowing);
    }

    @Test
    public void businessStatusesUseTheirOwnFolderAndGrant() throws Exception {
        fill("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        // The WhatsApp folder is filled and granted first, so Business can only pass by asking for
        // and using its own folder and grant.
        fill("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        grant(open(hub(), R.id.whtsapp), "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses", WA_TREE);

        Activity business = open(hub(), R.id.bussinesswa);
        // The expected initial folder id keeps a literal space, unlike the %20 in W4B_TREE.
        grant(business, "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses", W4B_TREE);
        assertEquals(ShowWAStatusActivity.class, tapOnlyItem(business, R.id.recycler_view, "a.jpg").getClass());
        business.findViewById(R.id.wavideo).performClick();
        idle();
        assertEquals(WA_VideoView.class, tapOnlyItem(business, R.id.recycler_view, "b.mp4").getClass());
    }

    @Test
    public void aWrongFolderIsRefusedAndAskedForAgain() throws Exception {
        fill("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        for (int tile : new int[]{R.id.whtsapp, R.id.bussinesswa}) {
            Activity screen = open(hub(), tile);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_permissio).performClick();
            IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
            // The picked tree is TREE with its %2F separators removed, so it names no statuses
            // folder and must be refused for both tiles.
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE.replace("%2F", ""))));
            idle();
            assertEquals("You Give Wrong Folder Permission", ShadowToast.getTextOfLatestToast());
        }
        // A refused tree must not be persisted.
        assertTrue(app.getContentResolver().getPersistedUriPermissions().isEmpty());
        Activity again = open(hub(), R.id.whtsapp);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With no valid grant the screen shows the dialog again and inflates no grid.
        assertNull(again.findViewById(R.id.recycler_view));
    }

    @Test
    public void aKeptFlagWhoseGrantIsGoneAsksForTheFolderOnTheNextVisit() throws Exception {
        fill("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        fill("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        for (String flag : new String[]{AdManager.setPermissionPrefsName, AdManager.setPermission1PrefsName}) {
            // The flags claim a grant while no grant is persisted.
            app.getSharedPreferences(flag, 0).edit().putString("color", "true").commit(); // the grant itself was revoked
        }
        for (int tile : new int[]{R.id.whtsapp, R.id.bussinesswa}) {
            // The first visit trusts the flag and shows the grid with no adapter; the second visit
            // of the same tile no longer shows the grid and asks for the folder again.
            assertNull(((RecyclerView) open(hub(), tile).findViewById(R.id.recycler_view)).getAdapter()); // listed empty
            assertNull(open(hub(), tile).findViewById(R.id.recycler_view));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void belowAndroid11TheStatusFoldersAreReadDirectly() throws Exception {
        // At level 29 the screens read ext/WhatsApp/Media/.Statuses directly, so no grant step is
        // needed.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        File dir = fill("WhatsApp/Media/.Statuses");
        fill("WhatsApp Business/Media/.Statuses");

        Activity statuses = open(hub(), R.id.whtsapp);
        Activity viewer = tapOnlyItem(statuses, R.id.recycler_view, "a.jpg");
        // imDelete is the save button here; assertSaved checks the copy it makes.
        viewer.findViewById(R.id.imDelete).performClick();
        idle();
        assertSaved(new File(dir, "a.jpg"));
        statuses.findViewById(R.id.wavideo).performClick();
        idle();
        assertEquals(WA_VideoView.class, tapOnlyItem(statuses, R.id.recycler_view, "b.mp4").getClass());
        assertEquals(ShowWAStatusActivity.class, tapOnlyItem(open(hub(), R.id.bussinesswa), R.id.recycler_view, "a.jpg").getClass());
    }

    @Test
    public void aSaveThatCannotWriteSaysSoInTheViewerAndThePlayer() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        fill("WhatsApp/Media/.Statuses");
        // A plain file where the Whatsapp save folder should be makes creating that folder, and so
        // every save, fail.
        write(new File(ext, "Download/GB Version/Whatsapp")); // a file where the folder goes
        Activity statuses = open(hub(), R.id.whtsapp);
        // First pass saves the image from the image tab; its wavideo click switches tabs so the
        // second pass finds b.mp4 as the only item.
        for (String name : new String[]{"a.jpg", "b.mp4"}) {
            tapOnlyItem(statuses, R.id.recycler_view, name).findViewById(R.id.imDelete).performClick();
            idle();
            assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
            statuses.findViewById(R.id.wavideo).performClick();
            idle();
        }
    }

    @Test
    public void savedStatusesListEachSectionAndOpenInTheirViewer() throws Exception {
        File saved = new File(ext, "Download/GB Version");
        File video = write(new File(saved, "Whatsapp/v.mp4"));
        // One file each in the Whatsapp and Insta sections; the Facebook section stays empty.
        File image = write(new File(saved, "Insta/i.jpg"));

        Activity downloads = open(hub(), R.id.mydownload);
        // null skips the name check; the screen opens on the section that holds v.mp4, and tapping
        // it starts the player.
        Activity player = tapOnlyItem(downloads, R.id.rv, null);
        ShadowVideoView playing = shadowOf((VideoView) player.findViewById(R.id.videoView));
        // Saved videos play from their plain file path, not a content URI.
        assertEquals(video.getPath(), playing.getVideoURIString());
        assertEquals(ShadowVideoView.START, playing.getCurrentVideoState());
        assertSharedStream(player, R.id.share, video);

        downloads.findViewById(R.id.insta).performClick();
        idle();
        Activity viewer = tapOnlyItem(downloads, R.id.rv, null);
        assertEquals(ShowImageActivity.class, viewer.getClass());
        assertSharedStream(viewer, R.id.share, image);

        downloads.findViewById(R.id.fb).performClick();
        idle();
        // The empty Facebook section shows the no-video text instead of a grid item.
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.txt_novideo).getVisibility());
    }

    @Test
    public void offlineTheHubAsksForInternetAndLeavesToTheMainMenu() {
        // A null active network makes the hub treat the device as offline and show its dialog.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        hub();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        // Read from the application, not the hub, whose activity the test does not keep.
        assertEquals(MainHomeActivityView.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Main menu → status hub. */
    private Activity hub() {
        // setup runs the home screen's full create-to-resume cycle before the status tile is
        // clicked.
        return open(Robolectric.buildActivity(MainHomeActivityView.class).setup().get(), R.id.home_status);
    }

    /** Taps a view and starts the screen it asks for. */
    private Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return startNext();
    }

    private Activity startNext() {
        idle();
        // Read from the application, which records starts from every activity, so it finds the
        // intent whichever screen started it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().visible().get();
            // A second idle lets work posted while the screen was created, such as listing
            // statuses, finish before the caller looks at it.
            idle();
            return next;
        } catch (ClassNotFoundException e) {
            // An unknown class in the started intent fails the test rather than leaking a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The permission dialog's button opens the folder picker at the statuses folder; the user picks tree. */
    private void grant(Activity screen, String folder, String tree) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_permissio).performClick();
        IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The picker must be an open-document-tree request with code 1011 whose initial URI is the
        // document form of the folder id.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(1011, picker.requestCode);
        assertEquals("content://com.android.externalstorage.documents/document/primary%3A" + folder,
                picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
        // Delivering RESULT_OK with the chosen tree runs the screen's onActivityResult, where it
        // checks and keeps the grant.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(tree)));
        idle();
    }

    /** The grid holds one item; tapping it starts a viewer for the status named (when given). */
    private Activity tapOnlyItem(Activity screen, int grid, String name) {
        RecyclerView list = screen.findViewById(grid);
        // Exactly one item is required, so a listed .nomedia or a stale tab would fail here.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity viewer = startNext();
        // The viewer must carry the status in its "ImageDataFile" extra, ending with the expected
        // file name.
        assertTrue(name == null || viewer.getIntent().getStringExtra("ImageDataFile").endsWith(name));
        return viewer;
    }

    private void checkActions(Activity viewer, File source, String type) throws Exception {
        // The viewer shows the status's file name, then tests WhatsApp share, general share and
        // save in turn.
        assertEquals(source.getName(), ((TextView) viewer.findViewById(R.id.txt_name)).getText().toString());
        viewer.findViewById(R.id.imWhatsappShare).performClick();
        Intent whatsApp = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(type, whatsApp.getType());
        // The WhatsApp share must pass along the very URI string the viewer was opened with.
        assertEquals(viewer.getIntent().getStringExtra("ImageDataFile"), whatsApp.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertSharedStream(viewer, R.id.imShare, source);
        viewer.findViewById(R.id.imDelete).performClick();
        idle();
        assertSaved(source);
    }

    private void assertSaved(File source) throws Exception {
        // Copies always land in Download/GB Version/Whatsapp under the source's name.
        File copy = new File(ext, "Download/GB Version/Whatsapp/" + source.getName());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
        // The saved path must be handed to the media scanner and the download toast shown.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getPath()));
        assertEquals(app.getString(R.string.download), ShadowToast.getTextOfLatestToast());
    }

    private void assertSharedStream(Activity viewer, int button, File file) {
        viewer.findViewById(button).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The general share sends the file URI as the stream and ends its text with the package
        // name.
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));
    }

    /** A statuses folder holding a.jpg, b.mp4 and .nomedia. */
    private File fill(String folder) throws Exception {
        File dir = new File(ext, folder);
        write(new File(dir, "a.jpg"));
        write(new File(dir, "b.mp4"));
        write(new File(dir, ".nomedia"));
        return dir;
    }

    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        // Each file holds "status " plus its own name, so the byte comparison in assertSaved fails
        // if the wrong file is copied.
        Files.write(file.toPath(), ("status " + file.getName()).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
