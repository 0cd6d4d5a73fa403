/*
 * Shows status media in two tabs, images and videos, after filling the static statusUris list from
 * a storage folder and swapping ImagesFragment or VideoStatusFragment into the container. Below
 * API 30, onCreate lists the folder directly with File. From API 30 on, it reads the folder
 * through the Storage Access Framework if a shared-preferences flag records an earlier grant.
 * Otherwise a dialog opens the tree picker, and the picker's result comes back to onActivityResult
 * with request code 1011. Back always leads to StatusActivity, sometimes after an interstitial
 * chosen from AdManager settings and AdCounters, and two load callbacks store the ad in
 * interstitialAd.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.ads.AdManager;
import com.google.android.gms.ads.AdRequest;
import androidx.appcompat.app.AppCompatActivity;
import sorting.FileComparators;
import counters.AdCounters;
import app.download.DocumentEntry;
import app.feed.ImagesFragment;
import app.feed.VideoStatusFragment;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class WAStatusActivty extends AppCompatActivity {
    /**
     * Holds the last interstitial loaded by either callback. It is set to null when a load fails,
     * and it is shown only if the activity is at least STARTED at load time.
     */
    public InterstitialAd interstitialAd;

    public static ArrayList<Uri> statusUris = new ArrayList<>();
    public TextView imageTab, videoTab;
    public RelativeLayout imageTabLayout, videoTabLayout;

    /**
     * Skips the ad and launches targetClass straight away when there is no network, the ad status
     * is not "on" (any case), or the ad unit is empty. Otherwise it loads the ad unit, and
     * AdCallback either shows the ad or, if loading fails, launches the target.
     */
    public final void showInterstitialThen(Class<?> targetClass) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            launchActivity(this, targetClass);
        } else {
            String adId = AdManager.getInterOtherAdUnit(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, adId, adRequest, new AdCallback(this, targetClass));
        }
    }

    /**
     * Reads getInterOther, a different unit from showInterstitialThen. Both the direct fallback
     * and DialogAdCallback go to StatusActivity.
     */
    public final void showAdDialogThenStatus(Class<?> targetClass) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            launchActivity(this, StatusActivity.class);
        } else {
            // The dialog cannot be cancelled, so the user waits while the ad loads.
            // DialogAdCallback dismisses it whether the load succeeds or fails.
            Dialog dialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.adload_dialog, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            // The window exists once show() has run, so the transparent background is set
            // afterwards to let the layout's own shape appear.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            String adId = AdManager.getInterOther(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, adId, adRequest, new DialogAdCallback(this, dialog));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Up to API 29 the folder is read directly in onCreate, so picker results are ignored
        // there.
        if (Build.VERSION.SDK_INT <= 29) {
            return;
        }

        // 1011 is the request code the permission button sends with the tree picker, and the
        // result is used only when the user confirmed a folder.
        if (requestCode != 1239 && requestCode == 1011 && resultCode == RESULT_OK) {
            Uri treeUri = data.getData();
            // Only the WhatsApp statuses folder is accepted
            if (!treeUri.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")) {
                Toast.makeText(this, "You Give Wrong Folder Permission", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // Makes the read grant survive process restarts, which the flag-based branch in
                // onCreate depends on. If this throws, the outer catch only logs it, so the flag
                // stays unset and nothing is listed.
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String dir = "/storage/emulated/0/WhatsApp/Media/.Statuses/";

                if (new File(dir).exists()) {
                    Environment.getExternalStorageDirectory().getAbsolutePath();
                }

                // Turns the tree URI into a document URI for the tree's root, then builds the URI
                // for listing that root's children.
                Uri docUri = Uri.parse(treeUri.toString());
                Uri childUri = DocumentsContract.buildDocumentUriUsingTree(docUri,
                        DocumentsContract.getTreeDocumentId(docUri));
                Cursor cursor = null;

                ContentResolver resolver = getContentResolver();
                Uri queryUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                        childUri, DocumentsContract.getDocumentId(childUri));

                ArrayList<Uri> allUris = new ArrayList<>();

                // Only the document-id column is requested, because each id is enough to rebuild a
                // child document URI under the same tree. If the query throws, it is logged and
                // allUris keeps whatever rows were read before the failure.
                try {
                    cursor = resolver.query(queryUri,
                            new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID},
                            null, null, null);
                    while (cursor.moveToNext()) {
                        allUris.add(DocumentsContract.buildDocumentUriUsingTree(
                                childUri, cursor.getString(0)));
                    }
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                }

                DocumentEntry.closeQuietly(cursor);
                Uri[] uriArray = allUris.toArray(new Uri[allUris.size()]);
                DocumentEntry[] documents = new DocumentEntry[uriArray.length];

                // Each URI is wrapped in a DocumentEntry, and only its uri field is read below.
                for (int i = 0; i < uriArray.length; i++) {
                    documents[i] = new DocumentEntry(this, uriArray[i]);
                }

                for (DocumentEntry document : documents) {
                    Objects.requireNonNull(document);
                    // The .nomedia marker is skipped by a substring match on the whole URI string,
                    // and empty URIs are dropped as well.
                    if (document.uri.toString().contains(".nomedia")) {
                        continue;
                    }
                    if (document.uri.toString().equals("")) {
                        continue;
                    }
                    statusUris.add(document.uri);
                }

                // Remember that folder access has been granted
                SharedPreferences prefs = getSharedPreferences(AdManager.setPermissionPrefsName, MODE_PRIVATE);
                // The key "color" holding the string "true" is the grant flag that onCreate reads
                // back with a default of "false".
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("color", "true");
                editor.apply();

                // Shows the images tab now that the list is filled. The tab highlight set in the
                // layout is not changed here.
                showFragment(new ImagesFragment());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wa_status_business);
        // Cleared first so that a re-created activity does not add a second copy of every entry.
        statusUris.clear();

        imageTab = findViewById(R.id.img_icon);
        videoTab = findViewById(R.id.video_icon);
        imageTabLayout = findViewById(R.id.waimg);
        videoTabLayout = findViewById(R.id.wavideo);

        TextView titleText = findViewById(R.id.titletext);
        // The title is taken from the static StatusActivity.selectedSource.
        titleText.setText(StatusActivity.selectedSource);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        LinearLayout bannerNative = findViewById(R.id.banner_native);
        FrameLayout nativeDetail = findViewById(R.id.native_detail);
        boolean useDownloadFlow = false;

        // Each tab click swaps the highlight drawables and text colours between the two tabs. It
        // then replaces the container with a new fragment, so the tab's state is rebuilt on every
        // click.
        imageTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageTabLayout.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                videoTabLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                imageTab.setTextColor(getResources().getColor(R.color.white));
                videoTab.setTextColor(getResources().getColor(R.color.black));
                showFragment(new ImagesFragment());
            }
        });

        videoTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageTabLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                videoTabLayout.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                imageTab.setTextColor(getResources().getColor(R.color.black));
                videoTab.setTextColor(getResources().getColor(R.color.white));
                showFragment(new VideoStatusFragment());
            }
        });

        // Below Android 11 the statuses folder is read directly from storage
        if (Build.VERSION.SDK_INT < 30) {
            useDownloadFlow = true;
        }

        if (useDownloadFlow) {
            // Legacy path under the root of external storage. mkdirs runs when the folder is
            // missing, so listFiles normally gives an empty array instead of null.
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
            File mediaDir = new File(dir);
            if (!mediaDir.exists()) {
                mediaDir.mkdirs();
            }

            File[] files = mediaDir.listFiles();
            if (files != null) {
                // Sorted with FileComparators.byName before adding, so statusUris follows that
                // order.
                Arrays.sort(files, FileComparators.byName);
                for (int i = 0; i < files.length; i++) {
                    // Only the exact name ".nomedia" is excluded here, unlike the substring test
                    // used on document URIs.
                    if (!files[i].getName().equals(".nomedia")) {
                        statusUris.add(Uri.fromFile(files[i]));
                    }
                }
            }
            showFragment(new ImagesFragment());
        } else {
            boolean permissionSuccess;
            try {
                // Any exception while reading preferences counts as no grant, which leads to the
                // permission dialog.
                SharedPreferences prefs = getSharedPreferences(AdManager.setPermissionPrefsName, MODE_PRIVATE);
                permissionSuccess = prefs.getString("color", "false").equalsIgnoreCase("true");
            } catch (Exception e) {
                permissionSuccess = false;
            }

            if (permissionSuccess) {
                Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
                // The same tree URI that onActivityResult insists on, so the persisted grant taken
                // there covers this query.
                Uri targetUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
                Uri docUri = DocumentsContract.buildDocumentUriUsingTree(targetUri,
                        DocumentsContract.getTreeDocumentId(targetUri));
                Cursor cursor = null;

                ContentResolver resolver = getContentResolver();
                Uri childUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                        docUri, DocumentsContract.getDocumentId(docUri));

                ArrayList<Uri> allUris = new ArrayList<>();
                try {
                    cursor = resolver.query(childUri,
                            new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID},
                            null, null, null);
                    // Same child listing as in onActivityResult, but here a failure also resets
                    // the flag, as the comment in the catch explains.
                    while (cursor.moveToNext()) {
                        allUris.add(DocumentsContract.buildDocumentUriUsingTree(
                                docUri, cursor.getString(0)));
                    }
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                    // A flag kept without its grant (revoked, or restored from a backup): the next visit asks again.
                    getSharedPreferences(AdManager.setPermissionPrefsName, MODE_PRIVATE).edit().putString("color", "false").apply();
                }

                DocumentEntry.closeQuietly(cursor);
                Uri[] uriArray = allUris.toArray(new Uri[allUris.size()]);
                DocumentEntry[] documents = new DocumentEntry[uriArray.length];

                for (int i = 0; i < uriArray.length; i++) {
                    documents[i] = new DocumentEntry(this, uriArray[i]);
                }

                for (DocumentEntry document : documents) {
                    Objects.requireNonNull(document);
                    if (document.uri.toString().contains(".nomedia")) {
                        continue;
                    }
                    if (document.uri.toString().equals("")) {
                        continue;
                    }
                    statusUris.add(document.uri);
                }

                showFragment(new ImagesFragment());
            } else {
                // Ask the user to grant access to the statuses folder
                Dialog permissionDialog = new Dialog(this);
                permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                permissionDialog.setCancelable(false);
                permissionDialog.setContentView(R.layout.permisson_dialouge);
                Window window = permissionDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Cancel leaves the screen without asking for access.
                TextView cancel = permissionDialog.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        permissionDialog.dismiss();
                        // Returns to StatusActivity with clear-top, which also closes this one.
                        AdManager.startActivityClearTop(WAStatusActivty.this, StatusActivity.class);
                    }
                });

                // Builds and launches the tree picker, aiming it at the statuses folder so the
                // user only has to confirm.
                Button btnPermission = permissionDialog.findViewById(R.id.btn_permissio);
                btnPermission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        permissionDialog.dismiss();
                        String rootPath = "";
                        try {
                            if (Build.VERSION.SDK_INT >= 29) {
                                Intent intent;
                                StorageManager storageManager = (StorageManager) getSystemService(STORAGE_SERVICE);
                                String externalStorage = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator;
                                // Uses the Android/media location if it exists as a directory, and
                                // otherwise the older location at the storage root. Both paths are
                                // kept percent-encoded so they can be appended to a document URI.
                                if (new File(externalStorage + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").isDirectory()) {
                                    rootPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                                } else {
                                    rootPath = "WhatsApp%2FMedia%2F.Statuses";
                                }

                                if (Build.VERSION.SDK_INT >= 29) {
                                    // The primary volume's picker intent comes with its root URI
                                    // in INITIAL_URI. Changing /root/ to /document/ and appending
                                    // "%3A" plus the encoded path gives a document URI, so a root
                                    // ending in /root/primary becomes one ending in
                                    // /document/primary%3AAndroid%2Fmedia%2F… for the folder.
                                    intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                                    String uri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString();
                                    rootPath = uri.replace("/root/", "/document/") + "%3A" + rootPath;
                                } else {
                                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                                }

                                intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(rootPath));
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                                // Requests read, write, prefix and persistable grants.
                                // onActivityResult then persists only the read grant.
                                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

                                try {
                                    // If the launch itself fails, this inner catch only logs it.
                                    // The toast below appears only for exceptions thrown while the
                                    // intent is being built.
                                    startActivityForResult(intent, 1011);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(WAStatusActivty.this, "can't find an app to select media, please active your 'Files' app and/or update your phone Google play services", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                permissionDialog.show();
            }
        }

    }

    public final void launchActivity(Context context, Class<?> activity) {
        // Clear-top: the target below is brought back and this activity leaves the back stack.
        AdManager.startActivityClearTop(context, activity);
    }

    /**
     * commit() schedules the replace rather than running it at once. Because replace is used, the
     * container holds only one tab fragment at a time.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // The count goes up before the check, so this press already counts. For example, with a
        // limit of 3 and a previous count of 2, this press reaches 3 and triggers the ad if the
        // back-ad setting reads "true".
        AdCounters.clickCount++;
        // An ad is shown once either counter reaches its configured limit
        boolean shouldLaunchInterstitial = AdManager.getInterBackColor(this).equalsIgnoreCase("true") &&
                (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this));

        // Back never calls super. It always returns to StatusActivity with clear-top, with or
        // without an ad first.
        if (!shouldLaunchInterstitial) {
            launchActivity(this, StatusActivity.class);
        } else {
            showAdDialogThenStatus(StatusActivity.class);
        }
    }

    /**
     * A static nested class with an explicit reference to the activity, used by
     * showInterstitialThen. The target class is launched directly only when loading fails.
     */
    public static final class AdCallback extends InterstitialAdLoadCallback {
        public final WAStatusActivty outer;
        public final Class targetClass;

        public AdCallback(WAStatusActivty activity, Class targetClass) {
            this.outer = activity;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            outer.interstitialAd = null;
            outer.launchActivity(outer, targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            outer.interstitialAd = interstitialAd;
            // adShowing is set as soon as the ad loads, even if the activity is below STARTED and
            // the ad is not shown.
            AdCounters.adShowing = true;

            // Below STARTED the ad is only stored in outer.interstitialAd, not shown.
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            // The full-screen callback is attached after show(), and it wraps this callback so it
            // can reach outer and targetClass.
            outer.interstitialAd.setFullScreenContentCallback(new WAStatusActivtyRouteCallback(this));
        }
    }

    /**
     * Used by showAdDialogThenStatus, with the target fixed to StatusActivity and the loading
     * dialog to dismiss.
     */
    public static final class DialogAdCallback extends InterstitialAdLoadCallback {
        public final WAStatusActivty outer;
        public final Dialog dialog;
        public final Class targetClass;

        public DialogAdCallback(WAStatusActivty activity, Dialog dialog) {

            this.outer = activity;
            this.dialog = dialog;
            this.targetClass = StatusActivity.class;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            outer.interstitialAd = null;
            dialog.dismiss();
            // A failed load dismisses the dialog and tries once more with the other ad unit
            // through showInterstitialThen, which launches StatusActivity directly if that ad is
            // off or also fails.
            outer.showInterstitialThen(targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            outer.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // The dialog is dismissed before show(), so it never covers the ad. The launch
            // callback attached next receives this callback.
            dialog.dismiss();
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            outer.interstitialAd.setFullScreenContentCallback(new WAStatusActivtyLaunchCallback(this));
        }
    }
}
