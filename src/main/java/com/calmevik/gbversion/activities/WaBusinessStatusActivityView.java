/*
 * Lists the status media files of a business messaging app and shows them in an image or a video
 * fragment, with interstitial ads shown when leaving the screen. Below API level 30, onCreate
 * reads the .Statuses folder directly. From API 30 on, it reads the folder through a Storage
 * Access Framework tree grant: a dialog opens the folder picker, onActivityResult checks the
 * chosen tree, persists read access and saves a preference flag, and later visits use that flag to
 * query the tree directly. The static statusUris list carries the collected URIs, and it is filled
 * before a fragment is shown. Back presses may run a two-stage ad chain: a load with a dialog,
 * then a second ad unit on failure, then plain navigation to StatusActivity.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.ads.AdManager;
import counters.AdCounters;
import app.download.DocumentEntry;
import app.feed.ImageStatusFragment;
import app.feed.StatusFragment;
import sorting.FileComparators;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

public class WaBusinessStatusActivityView extends AppCompatActivity {
    public static ArrayList<Uri> statusUris = new ArrayList<>();
    public TextView imageTab, videoTab;
    public RelativeLayout imageLayout, videoLayout;
    /**
     * Set by both load listeners when an ad loads, and set to null when a load fails.
     */
    public InterstitialAd interstitialAd;

    /**
     * Second stage of the ad chain, reached when the first ad unit fails. It needs network access,
     * an ad status of "on" (any case) and a non-empty second unit id; otherwise it navigates
     * straight away with no ad.
     */
    public final void openWithLoadingDialog(Class<?> cls) {
        if (AdManager.isNetworkAvailable(this) &&
                AdManager.getStatus(this).equalsIgnoreCase("on") &&
                !AdManager.getInterOtherAdUnit(this).equals("")) {
            InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), new AdRequest.Builder().build(),
                    new BusinessStatusAltListener(this, cls));
        } else {
            openWithAd(this, cls);
        }
    }

    /**
     * First stage of the ad chain; on a failed precondition it goes straight to StatusActivity,
     * whatever cls was passed.
     */
    public final void openWithAdDialog(Class<?> cls) {
        if (AdManager.isNetworkAvailable(this) &&
                AdManager.getStatus(this).equalsIgnoreCase("on") &&
                !AdManager.getInterOther(this).equals("")) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            // Not cancelable, so the dialog stays on screen until BusinessStatusListener dismisses
            // it on either load or failure.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            InterstitialAd.load(this, AdManager.getInterOther(this), new AdRequest.Builder().build(),
                    new BusinessStatusListener(this, dialog));
        } else {
            openWithAd(this, StatusActivity.class);
        }
    }

    /**
     * Starts cls with no extras and clear-top, so this activity leaves the back stack.
     */
    public final void openWithAd(Context context, Class<?> cls) {
        AdManager.startActivityClearTop(context, cls);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only above API 29, which matches onCreate opening the picker only
        // from API 30. Request code 1239 is skipped as well.
        if (Build.VERSION.SDK_INT <= 29 || requestCode == 1239) {
            return;
        }
        // Result of the folder picker opened from the permission dialog
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            Uri treeUri = data.getData();
            Log.d("FINUUU", "onActivityResult: " + treeUri);
            // The chosen tree must match this exact string, so a parent folder or any other folder
            // gets only the toast. The flag is then not saved, so the next onCreate shows the
            // permission dialog again.
            if (treeUri.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses")) {
                try {
                    // Persisting the grant lets a later onCreate query the same tree URI without
                    // the picker, as long as the saved flag says "true".
                    getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (new File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/").exists()) {
                        Environment.getExternalStorageDirectory().getAbsolutePath();
                    }
                    Cursor cursor = null;
                    Uri uri = Uri.parse(treeUri.toString());
                    Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    ContentResolver contentResolver = getContentResolver();
                    // The children URI of the tree's root document is what the query below lists;
                    // each returned id is turned back into a document URI under rootUri.
                    Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, DocumentsContract.getDocumentId(rootUri));
                    Uri[] childUris = null;
                    ArrayList<Uri> documentUris = new ArrayList<>();
                    try {
                        cursor = contentResolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                        while (cursor.moveToNext()) {
                            documentUris.add(DocumentsContract.buildDocumentUriUsingTree(rootUri, cursor.getString(0)));
                        }
                    } catch (Exception e) {
                        // A failed query leaves documentUris empty, so no entries are added.
                        Log.w("FINUUU", "Failed query: " + e);
                    }
                    // Runs whether or not the query threw, so the cursor is closed on both paths.
                    DocumentEntry.closeQuietly(cursor);
                    childUris = documentUris.toArray(new Uri[documentUris.size()]);
                    DocumentEntry[] entries = new DocumentEntry[childUris.length];
                    for (int index = 0; index < childUris.length; index++) {
                        entries[index] = new DocumentEntry(this, childUris[index]);
                    }
                    for (DocumentEntry documentFile : entries) {
                        Objects.requireNonNull(documentFile);
                        // Tests a substring of the whole URI string, so an entry is skipped if
                        // ".nomedia" appears anywhere in its URI, not only as its name.
                        if (!documentFile.uri.toString().contains(".nomedia")) {
                            if (!documentFile.uri.toString().equals("")) {
                                statusUris.add(documentFile.uri);
                            }
                        }
                    }
                    // Remember that the folder permission was granted
                    SharedPreferences.Editor edit = getSharedPreferences(AdManager.setPermission1PrefsName, MODE_PRIVATE).edit();
                    // This "true" value is what onCreate reads to skip the dialog and query the
                    // tree itself.
                    edit.putString("color", "true");
                    edit.apply();
                    showFragment(new ImageStatusFragment());
                } catch (Exception e) {
                    // A failure before the flag is saved leaves no fragment shown and the flag
                    // unset.
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "You Give Wrong Folder Permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Counts every back press, including ones from the toolbar back button.
        // super.onBackPressed() is never called; the clear-top start of StatusActivity closes it.
        AdCounters.clickCount++;
        // Example: with a click threshold of 3 and clickCount at 2, this press makes it 3, so the
        // ad dialog path runs if the back-ad setting is "true". With the setting off, it always
        // navigates directly.
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true") &&
                (AdCounters.adCount >= AdManager.getAdSecond(this) ||
                        AdCounters.clickCount >= AdManager.getButtonClickCount(this))) {
            openWithAdDialog(StatusActivity.class);
        } else {
            openWithAd(this, StatusActivity.class);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wa_status_business);
        // Clearing first stops entries from an earlier visit being listed twice, because the field
        // outlives the activity.
        statusUris.clear();
        ((TextView) findViewById(R.id.titletext))
                .setText(StatusActivity.selectedSource);
        imageTab = findViewById(R.id.img_icon);
        videoTab = findViewById(R.id.video_icon);
        imageLayout = findViewById(R.id.waimg);
        videoLayout = findViewById(R.id.wavideo);
        TextView titleText = findViewById(R.id.titletext);
        // Routes the toolbar button through the same ad and counter logic as the system back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        LinearLayout bannerAds = findViewById(R.id.banner_native);
        FrameLayout nativeAdLayout = findViewById(R.id.native_detail);
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap swaps the highlight and the text colours and builds a new fragment,
                // even when the tab is already selected.
                imageLayout.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                videoLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                imageTab.setTextColor(getResources().getColor(R.color.white));
                videoTab.setTextColor(getResources().getColor(R.color.black));
                showFragment(new ImageStatusFragment());
            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                videoLayout.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                imageTab.setTextColor(getResources().getColor(R.color.black));
                videoTab.setTextColor(getResources().getColor(R.color.white));

                showFragment(new StatusFragment());
            }
        });
        // API levels below 30 list the folder with java.io.File; 30 and up go through the document
        // tree.
        if (Build.VERSION.SDK_INT < 30) {
            // Before Android 11 the status folder can be listed directly
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses/");
            if (!file.exists()) {
                // Creates the folder if it is missing, so listFiles returns an empty array rather
                // than null, and an empty image list is shown.
                file.mkdirs();
            }
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                // Sorts by name with the shared comparator, so the URIs are added in that order.
                Arrays.sort(listFiles, FileComparators.byName);
                for (int i = 0; i < listFiles.length; i++) {
                    // Filters on an exact name match here, unlike the substring test on the
                    // document-tree paths.
                    if (!listFiles[i].getName().equals(".nomedia")) {
                        statusUris.add(Uri.fromFile(listFiles[i]));
                    }
                    Log.d("TAVIN", "size: " + statusUris.size());
                }
            }
            showFragment(new ImageStatusFragment());
        } else {
            String grantFlag = "false";
            try {
                // The read failing leaves grantFlag as "false", which leads to the permission
                // dialog.
                grantFlag = getSharedPreferences(AdManager.setPermission1PrefsName, MODE_PRIVATE).getString("color", "false");
            } catch (Exception unused) {
            }
            if (grantFlag.equalsIgnoreCase("true")) {
                Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses");
                // Must be the same tree string that onActivityResult accepted, since the persisted
                // grant belongs to that tree.
                Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses");
                Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                Cursor cursor = null;
                ContentResolver contentResolver = getContentResolver();
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, DocumentsContract.getDocumentId(rootUri));
                Uri[] uriArray = null;
                ArrayList<Uri> documentUris = new ArrayList<>();
                try {
                    // Same child listing as in onActivityResult: the query asks only for the
                    // document-id column.
                    cursor = contentResolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                    while (cursor.moveToNext()) {
                        documentUris.add(DocumentsContract.buildDocumentUriUsingTree(rootUri, cursor.getString(0)));
                    }
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                    // A flag kept without its grant (revoked, or restored from a backup): the next visit asks again.
                    getSharedPreferences(AdManager.setPermission1PrefsName, MODE_PRIVATE).edit().putString("color", "false").apply();
                }
                DocumentEntry.closeQuietly(cursor);
                uriArray = documentUris.toArray(new Uri[documentUris.size()]);
                DocumentEntry[] entries = new DocumentEntry[uriArray.length];
                for (int index = 0; index < uriArray.length; index++) {
                    entries[index] = new DocumentEntry(this, uriArray[index]);
                }
                for (DocumentEntry documentFile : entries) {
                    Objects.requireNonNull(documentFile);
                    if (!documentFile.uri.toString().contains(".nomedia")) {
                        if (!documentFile.uri.toString().equals("")) {
                            statusUris.add(documentFile.uri);
                        }
                    }
                }
                // Shown even when the query failed; the list is then empty and the flag has just
                // been reset.
                showFragment(new ImageStatusFragment());
            } else {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so the user has to leave through Cancel or open the picker.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.permisson_dialouge);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Cancel goes back to StatusActivity with clear-top, without asking for
                        // the folder.
                        AdManager.startActivityClearTop(WaBusinessStatusActivityView.this, StatusActivity.class);
                    }
                });
                dialog.findViewById(R.id.btn_permissio).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        try {
                            if (Build.VERSION.SDK_INT >= 29) {
                                StorageManager storageManager = (StorageManager) getSystemService(STORAGE_SERVICE);
                                // Chooses a path relative to the storage root: the folder under
                                // Android/media if it exists as a directory, otherwise the older
                                // top-level location.
                                String mediaFolder = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "Android/media/com.whatsapp.w4b";
                                String initialUri = "";
                                if (new File(mediaFolder + "/WhatsApp Business/Media/.Statuses").isDirectory()) {
                                    initialUri = "Android%2Fmedia%2Fcom.whatsapp.w4b" + "%2F" + "WhatsApp Business%2FMedia%2F.Statuses";
                                } else {
                                    initialUri = "WhatsApp Business%2FMedia%2F.Statuses";
                                }
                                Intent pickerIntent;
                                // Start the folder picker at the status folder
                                if (Build.VERSION.SDK_INT >= 29) {
                                    pickerIntent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                                    // Turns the picker's own root URI into a document URI and
                                    // appends "%3A" and the relative path. A value ending in
                                    // /root/primary becomes .../document/primary%3A followed by
                                    // that path, so the picker opens at the status folder. A
                                    // missing extra throws here and reaches the outer toast.
                                    initialUri = (pickerIntent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3A") + initialUri;
                                } else {
                                    pickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                }
                                pickerIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri));
                                // Asks for persistable, prefix-wide read and write grants, so that
                                // onActivityResult can call takePersistableUriPermission on the
                                // returned tree.
                                pickerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                pickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                pickerIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                                pickerIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                try {
                                    // The result comes back to onActivityResult under request code
                                    // 1011.
                                    startActivityForResult(pickerIntent, 1011);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception unused) {
                            // Shown for any exception outside the inner try, such as a null
                            // INITIAL_URI extra.
                            Toast.makeText(WaBusinessStatusActivityView.this, "can't find an app to select media, please active your 'Files' app and/or update your phone Google play services", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * replace removes whatever fragment the container holds. commit is asynchronous, so the new
     * fragment's views are built after the current callback returns.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.container, fragment);
        beginTransaction.commit();
    }

    /**
     * Load callback for the first-stage ad. It keeps the dialog so that it can dismiss it, and it
     * always targets StatusActivity.
     */
    public static final class BusinessStatusListener extends InterstitialAdLoadCallback {
        public final WaBusinessStatusActivityView activity;
        public final Dialog dialog;
        public final Class data;

        public BusinessStatusListener(WaBusinessStatusActivityView activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
            // Fixed here rather than passed in, so the fallback on failure always leads toward
            // StatusActivity.
            this.data = StatusActivity.class;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            activity.interstitialAd = null;
            // The dialog is dismissed before the second attempt, which shows no dialog of its own.
            dialog.dismiss();
            // Falls back to the second ad unit; only that attempt's failure navigates without an
            // ad.
            activity.openWithLoadingDialog(data);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            // Marks an ad as showing as soon as it loads, even when show() below is skipped.
            AdCounters.adShowing = true;
            dialog.dismiss();
            // Only show the ad while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            // The content callback receives this listener, which gives it the activity and the
            // target class.
            activity.interstitialAd.setFullScreenContentCallback(new BusinessStatusCallback(this));
        }
    }

    /**
     * Load callback for the second-stage ad. It has no dialog to close, and it ends the chain by
     * navigating to the class it was given.
     */
    public static final class BusinessStatusAltListener extends InterstitialAdLoadCallback {
        public final WaBusinessStatusActivityView activity;
        public final Class data;

        public BusinessStatusAltListener(WaBusinessStatusActivityView activity, Class cls) {
            this.activity = activity;
            this.data = cls;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            activity.interstitialAd = null;
            // Last fallback: with no ad available, the target is started directly with clear-top.
            activity.openWithAd(activity, data);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // Only show the ad while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            // Uses a different content callback class from the first stage, built from this
            // listener's activity and target class.
            activity.interstitialAd.setFullScreenContentCallback(new BusinessStatusRetryCallback(this));
        }
    }
}
