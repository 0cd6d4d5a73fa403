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

/**
 * Lists the business app's status files into statusUris, then shows a fragment. Below Android 11
 * (API 30) it reads the folder directly; from API 30 it reads a document tree that the user grants
 * once.
 */
public class WaBusinessStatusActivityView extends AppCompatActivity {
    public static ArrayList<Uri> statusUris = new ArrayList<>();
    public TextView imageTab, videoTab;
    public RelativeLayout imageLayout, videoLayout;
    public InterstitialAd interstitialAd;

    /**
     * Takes the ad path only if the network is up, the status is "on" (any case) and the other ad
     * unit is non-empty. Otherwise cls starts at once.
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
     * The loading dialog is not cancelable, so BusinessStatusListener must dismiss it in both of
     * its callbacks. The fallback opens StatusActivity.
     */
    public final void openWithAdDialog(Class<?> cls) {
        if (AdManager.isNetworkAvailable(this) &&
                AdManager.getStatus(this).equalsIgnoreCase("on") &&
                !AdManager.getInterOther(this).equals("")) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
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
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Below API 30 onCreate lists files directly, so no tree result is expected. Request code
        // 1239 is also left to other handling.
        if (Build.VERSION.SDK_INT <= 29 || i == 1239) {
            return;
        }
        // Result of the folder picker opened from the permission dialog
        if (i == 1011 && i2 == -1) {
            Uri uriTreeUri = intent.getData();
            Log.d("FINUUU", "onActivityResult: " + uriTreeUri);
            // Only this exact tree is accepted, and it must match the tree URI hardcoded in
            // onCreate. Picking a parent folder such as Android/media lands in the toast branch,
            // and nothing is stored.
            if (uriTreeUri.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses")) {
                try {
                    // A persisted read grant lets later launches query this tree without the
                    // picker. The "color" flag path in onCreate relies on that.
                    getContentResolver().takePersistableUriPermission(uriTreeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (new File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/").exists()) {
                        Environment.getExternalStorageDirectory().getAbsolutePath();
                    }
                    Cursor cursor = null;
                    Uri uri = Uri.parse(uriTreeUri.toString());
                    // The tree URI goes to the tree root's document URI, and then to its children
                    // URI, which is what the query needs.
                    Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    ContentResolver contentResolver = getContentResolver();
                    Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(buildDocumentUriUsingTree, DocumentsContract.getDocumentId(buildDocumentUriUsingTree));
                    Uri[] uri2 = null;
                    ArrayList arrayList = new ArrayList();
                    try {
                        // Only the document ID is fetched. Each child URI is rebuilt from it
                        // against the same tree.
                        cursor = contentResolver.query(buildChildDocumentsUriUsingTree, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                        while (cursor.moveToNext()) {
                            arrayList.add(DocumentsContract.buildDocumentUriUsingTree(buildDocumentUriUsingTree, cursor.getString(0)));
                        }
                    } catch (Exception e) {
                        // A failed query leaves arrayList empty, so no entries are added.
                        Log.w("FINUUU", "Failed query: " + e);
                    }
                    DocumentEntry.closeQuietly(cursor);
                    uri2 = (Uri[]) arrayList.toArray(new Uri[arrayList.size()]);
                    DocumentEntry[] documentFileArr2 = new DocumentEntry[uri2.length];
                    for (int i3 = 0; i3 < uri2.length; i3++) {
                        documentFileArr2[i3] = new DocumentEntry(this, uri2[i3]);
                    }
                    for (DocumentEntry documentFile : documentFileArr2) {
                        DocumentEntry documentFile2 = (DocumentEntry) Objects.requireNonNull(documentFile);
                        // This is a substring test on the whole URI, so any entry whose URI
                        // contains ".nomedia" is dropped.
                        if (!documentFile2.uri.toString().contains(".nomedia")) {
                            if (!documentFile2.uri.toString().equals("")) {
                                statusUris.add(documentFile2.uri);
                            }
                        }
                    }
                    // Remember that the folder permission was granted
                    SharedPreferences.Editor edit = getSharedPreferences(AdManager.setPermission1PrefsName, MODE_PRIVATE).edit();
                    // "color" = "true" is the flag onCreate reads to skip the permission dialog on
                    // later launches.
                    edit.putString("color", "true");
                    edit.apply();
                    showFragment(new ImageStatusFragment());
                } catch (Exception e2) {
                    e2.printStackTrace();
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
        // The ad path needs interBackColor "true" plus one of two triggers: enough elapsed time or
        // enough presses. With a click count of 3, the third press qualifies.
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
        // The list is static, so entries from an earlier instance must be dropped before
        // refilling.
        statusUris.clear();
        ((TextView) findViewById(R.id.titletext))
                .setText(StatusActivity.selectedSource);
        imageTab = findViewById(R.id.img_icon);
        videoTab = findViewById(R.id.video_icon);
        imageLayout = findViewById(R.id.waimg);
        videoLayout = findViewById(R.id.wavideo);
        TextView titleText = findViewById(R.id.titletext);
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
        // Below API 30 the folder under external storage can be read with File.
        if (Build.VERSION.SDK_INT < 30) {
            // Before Android 11 the status folder can be listed directly
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses/");
            if (!file.exists()) {
                // Creates the folder if it is missing so that listFiles can run on it. Empty
                // results are still possible.
                file.mkdirs();
            }
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                // Only this path sorts. The tree path keeps whatever order the provider returns.
                Arrays.sort(listFiles, FileComparators.byName);
                for (int i = 0; i < listFiles.length; i++) {
                    // An exact name match here, unlike the URI substring test used for document
                    // entries.
                    if (!listFiles[i].getName().equals(".nomedia")) {
                        statusUris.add(Uri.fromFile(listFiles[i]));
                    }
                    Log.d("TAVIN", "size: " + statusUris.size());
                }
            }
            showFragment(new ImageStatusFragment());
        } else {
            String string = "false";
            try {
                // A read failure keeps "false", which leads to the permission dialog.
                string = getSharedPreferences(AdManager.setPermission1PrefsName, MODE_PRIVATE).getString("color", "false");
            } catch (Exception unused) {
            }
            if (string.equalsIgnoreCase("true")) {
                Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses");
                // Must match the tree accepted in onActivityResult, because the persisted grant
                // covers only that tree.
                Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses");
                Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                Cursor cursor = null;
                ContentResolver contentResolver = getContentResolver();
                Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(buildDocumentUriUsingTree, DocumentsContract.getDocumentId(buildDocumentUriUsingTree));
                Uri[] uriArray = null;
                ArrayList arrayList = new ArrayList();
                try {
                    cursor = contentResolver.query(buildChildDocumentsUriUsingTree, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                    while (cursor.moveToNext()) {
                        arrayList.add(DocumentsContract.buildDocumentUriUsingTree(buildDocumentUriUsingTree, cursor.getString(0)));
                    }
                } catch (Exception e10) {
                    Log.w("DocumentFile", "Failed query: " + e10);
                    // A flag kept without its grant (revoked, or restored from a backup): the next visit asks again.
                    getSharedPreferences(AdManager.setPermission1PrefsName, MODE_PRIVATE).edit().putString("color", "false").apply();
                }
                DocumentEntry.closeQuietly(cursor);
                uriArray = (Uri[]) arrayList.toArray(new Uri[arrayList.size()]);
                DocumentEntry[] documentFileArr = new DocumentEntry[uriArray.length];
                for (int i2 = 0; i2 < uriArray.length; i2++) {
                    documentFileArr[i2] = new DocumentEntry(this, uriArray[i2]);
                }
                for (DocumentEntry documentFile : documentFileArr) {
                    DocumentEntry documentFile2 = (DocumentEntry) Objects.requireNonNull(documentFile);
                    if (!documentFile2.uri.toString().contains(".nomedia")) {
                        if (!documentFile2.uri.toString().equals("")) {
                            statusUris.add(documentFile2.uri);
                        }
                    }
                }
                showFragment(new ImageStatusFragment());
            } else {
                final Dialog dialog = new Dialog(this);
                // 1 is Window.FEATURE_NO_TITLE.
                dialog.requestWindowFeature(1);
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
                                String str22 = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "Android/media/com.whatsapp.w4b";
                                String str3 = "";
                                // The start-folder suffix depends on whether this directory
                                // exists. The slashes in it are already percent-encoded.
                                if (new File(str22 + "/WhatsApp Business/Media/.Statuses").isDirectory()) {
                                    str3 = "Android%2Fmedia%2Fcom.whatsapp.w4b" + "%2F" + "WhatsApp Business%2FMedia%2F.Statuses";
                                } else {
                                    str3 = "WhatsApp Business%2FMedia%2F.Statuses";
                                }
                                Intent intent2;
                                // Start the folder picker at the status folder
                                if (Build.VERSION.SDK_INT >= 29) {
                                    intent2 = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                                    // Turns the picker's root URI into a document URI inside it.
                                    // For example, ".../root/primary" becomes
                                    // ".../document/primary%3A" followed by the suffix. A missing
                                    // extra throws here and reaches the outer catch's toast.
                                    str3 = (intent2.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3A") + str3;
                                } else {
                                    intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                }
                                intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(str3));
                                // Flags 2, 1, 128 and 64 are write, read, prefix and persistable
                                // URI grants.
                                intent2.addFlags(2);
                                intent2.addFlags(1);
                                intent2.addFlags(128);
                                intent2.addFlags(64);
                                try {
                                    startActivityForResult(intent2, 1011);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception unused) {
                            // Shown for any exception outside the inner try, such as a null
                            // INITIAL_URI extra. 1 is Toast.LENGTH_LONG.
                            Toast.makeText(WaBusinessStatusActivityView.this, "can't find an app to select media, please active your 'Files' app and/or update your phone Google play services", 1).show();
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.container, fragment);
        beginTransaction.commit();
    }

    /**
     * Callback for openWithAdDialog. It always targets StatusActivity and dismisses the loading dialog
     * in both outcomes.
     */
    public static final class BusinessStatusListener extends InterstitialAdLoadCallback {
        public final WaBusinessStatusActivityView activity;
        public final Dialog dialog;
        public final Class data;

        public BusinessStatusListener(WaBusinessStatusActivityView activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
            this.data = StatusActivity.class;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            activity.interstitialAd = null;
            dialog.dismiss();
            // Retries through openWithLoadingDialog, which checks a different ad-unit setting and
            // opens StatusActivity directly if that setting is empty.
            activity.openWithLoadingDialog(data);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            dialog.dismiss();
            // Only show the ad while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new BusinessStatusCallback(this));
        }
    }

    /**
     * Callback for openWithLoadingDialog. It has no dialog to dismiss, and it navigates to targetClass
     * given by the caller.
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
            WaBusinessStatusActivityView waBusinessStatusActivityView = activity;
            waBusinessStatusActivityView.interstitialAd = null;
            // On failure it opens targetClass at once, so a failed request still navigates and does
            // not retry.
            waBusinessStatusActivityView.openWithAd(waBusinessStatusActivityView, data);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            WaBusinessStatusActivityView waBusinessStatusActivityView = activity;
            waBusinessStatusActivityView.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // Only show the ad while the activity is at least started
            if (waBusinessStatusActivityView.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new BusinessStatusRetryCallback(this));
        }
    }
}
