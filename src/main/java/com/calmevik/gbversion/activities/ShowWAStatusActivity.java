/*
 * Shows one WhatsApp status image or video passed in by intent extra, with buttons to share it to
 * WhatsApp or other apps, save a copy and close. Saving runs in SaveStatusTask, which copies the
 * file through copyFileTree and copyContentToFile into the Download folder and toasts the result.
 * Closing goes through onBackPressed, which uses the shared AdCounters and AdManager settings to
 * either finish at once or load an interstitial behind a loading dialog. A failed load retries
 * with a second ad unit, and if that also fails the activity finishes. mediaPath, set in onCreate,
 * feeds the share, copy and save steps.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Random;

import app.ads.AdManager;
import com.bumptech.glide.Glide;
import counters.AdCounters;
import app.download.DownloadHelper;
import app.download.UriPathResolver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ShowWAStatusActivity extends AppCompatActivity {
    /**
     * Reassigned in onCreate and onResume; the click lambdas and share helpers use it as their
     * context.
     */
    public ShowWAStatusActivity currentActivity;
    public String mediaPath;
    public String mediaType;
    public InterstitialAd interstitialAd;
    public LinearLayout bannerContainer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_wa_status);
        currentActivity = this;
        // Applies the language saved under the key "en" in AppLangPref to this activity's
        // resources, so strings looked up afterwards, such as the share text and toasts, use that
        // locale.
        SharedPreferences pre = getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        String lang = pre.getString("en", "");
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        if (getIntent().getExtras() != null) {
            mediaPath = getIntent().getStringExtra("ImageDataFile");

        }
        mediaType = mediaPath.toString().contains(".mp4") ? "video" : "image";

        bannerContainer = findViewById(R.id.banner_container);
        // Resolve the file path
        String path = UriPathResolver.getPath(this, Uri.parse(mediaPath));
        // Extract and set the file name; the URI's last segment when the path cannot be resolved
        String name = path == null ? Uri.parse(mediaPath).getLastPathSegment() : path.substring(path.lastIndexOf("/") + 1);
        TextView mediaNameTextView = findViewById(R.id.txt_name);
        mediaNameTextView.setText(name);
        // Selecting the TextView lets a long name scroll as a marquee, if the layout enables it.
        mediaNameTextView.setSelected(true);
        // Initialize and load image view
        ImageView imageView = findViewById(R.id.vp_view);
        Glide.with(this).load(Uri.parse(mediaPath)).into(imageView);
        // Initialize other buttons
        findViewById(R.id.imWhatsappShare).setOnClickListener(v -> {
            if (mediaPath.contains(".mp4")) {
                DownloadHelper.shareToWhatsapp(currentActivity, mediaPath, true);

            } else {
                DownloadHelper.shareToWhatsapp(currentActivity, mediaPath, false);

            }
        });
        // The MIME type follows mediaType, and the stream is a file URI built from the resolved
        // path rather than the original content URI.
        findViewById(R.id.imShare).setOnClickListener(v -> {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType(mediaType.equals("image") ? "image/*" : "video/*");
            share.putExtra(Intent.EXTRA_TEXT, currentActivity.getResources().getString(R.string.play_more_app) + currentActivity.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(UriPathResolver.getPath(this, Uri.parse(mediaPath)))));
            currentActivity.startActivity(Intent.createChooser(share, "Share to"));
        });
        findViewById(R.id.im_close).setOnClickListener(v -> onBackPressed());
        // Starts the save task with no arguments; doInBackground reads mediaPath and mediaType
        // from the activity instead.
        findViewById(R.id.imDelete).setOnClickListener(v -> new SaveStatusTask().execute(new String[0]));
        // The banner loads only when the network is up, the ad status is "on" and a banner setting
        // exists.
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (!AdManager.getBannerSetting(this).equalsIgnoreCase("")) {
                    AdManager.loadRectangleBanner(this, bannerContainer);
                }
            }
        }

    }

    public void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * Recurses into directories, copying each child into a subfolder named after the source. For
     * example, from "/x/Statuses" to "/d" places the children under "/d/Statuses". A plain file
     * goes to copyContentToFile. Any exception is logged and swallowed, so the caller learns of
     * failure only from the result file.
     */
    public final void copyFileTree(String from, String to) {
        try {
            File sourceLocation = new File(from);
            File targetLocation = new File(to, sourceLocation.getName());
            if (sourceLocation.isDirectory()) {
                for (String child : sourceLocation.list()) {
                    copyFileTree(new File(sourceLocation, child).getPath(), targetLocation.getPath());
                }
            } else {
                copyContentToFile(targetLocation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the parent directories and an empty target file, then streams the bytes of the
     * activity's mediaPath, opened through the content resolver, into targetLocation. A null
     * stream on either side returns early and leaves the target empty.
     */
    public final void copyContentToFile(File targetLocation) {
        if (!targetLocation.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            targetLocation.getParentFile().mkdirs();
        }
        if (!targetLocation.exists()) {
            try {
                //noinspection ResultOfMethodCallIgnored
                targetLocation.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try (InputStream in = getContentResolver().openInputStream(Uri.parse(mediaPath))) {
            if (in == null) {
                return;
            }
            try (OutputStream out = getContentResolver().openOutputStream(Uri.fromFile(targetLocation))) {
                if (out == null) {
                    return;
                }

                // Copy the bits from input stream to output stream
                byte[] buf = new byte[1024];
                int len;
                // Copies 1024 bytes at a time. A 2500-byte file takes reads of 1024, 1024 and 452,
                // then read returns -1 and the loop ends.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies off the main thread, then shows on the main thread whether the copy was saved.
     */
    public final class SaveStatusTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] inputParams) {
            // Runs off the main thread, so the file copy does not block the UI.
            File source = new File(UriPathResolver.getPath(ShowWAStatusActivity.this, Uri.parse(mediaPath)));
            Random rnd = new Random();
            int number = rnd.nextInt(10000);
            // The null branch is never taken, because mediaType is only "image" or "video". numberedCopy
            // is not used: the scanner is handed the copy, which keeps the source file's name.
            File numberedCopy = new File(mediaType.equals("image") ?
                            Environment.getExternalStorageDirectory() + "/Download/" + DownloadHelper.whatsappPath + "Image-" + number + ".jpg" :
                            mediaType.equals("video") ?
                                    Environment.getExternalStorageDirectory() + "/Download/" + DownloadHelper.whatsappPath + "Video-" + number + ".mp4" :
                                    null
            );
            // The same path copyFileTree writes to for a single file, namely the download folder
            // plus the source's own name, so its length can confirm the copy.
            File copy = new File(Environment.getExternalStorageDirectory() + "/Download/" + DownloadHelper.whatsappPath, source.getName());
            copyFileTree(String.valueOf(source), Environment.getExternalStorageDirectory() + "/Download/" + DownloadHelper.whatsappPath);
            try {
                // Asks the media scanner to index the copy so gallery apps can list it.
                MediaScannerConnection.scanFile(ShowWAStatusActivity.this.getApplicationContext(), new String[]{
                        copy.toString()}, null, new ScanCompletedIgnoringListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A copy that failed left no file, or an empty one.
            return copy.length() > 0;
        }

        @Override
        public final void onPostExecute(Object result) {
            // The result is the Boolean from doInBackground. Only TRUE shows the download string,
            // and anything else shows the failure string.
            Toast.makeText(ShowWAStatusActivity.this, ShowWAStatusActivity.this.getResources().getString(Boolean.TRUE.equals(result) ? R.string.download : R.string.download_failed), Toast.LENGTH_SHORT).show();
            super.onPostExecute(result);
        }
    }

    //Back pressed

    @Override
    public final void onBackPressed() {
        // Every back press counts a click. The activity finishes unless the interstitial-on-back
        // setting is "true" and either adCount has reached the ad-second limit or clickCount has
        // reached the click limit. For example, with a click limit of 3 and adCount below its
        // limit, the first two presses finish and the third shows an ad.
        AdCounters.clickCount = AdCounters.clickCount + 1;
        if (!AdManager.getInterBackColor(this).equalsIgnoreCase("true")
                || (AdCounters.adCount < AdManager.getAdSecond(this)
                && AdCounters.clickCount < AdManager.getButtonClickCount(this))) {
            finish();
        } else {
            showAdWithLoadingDialog();
        }


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // A home press still falls through to the superclass result after onBackPressed has run.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        currentActivity = this;

    }

    /**
     * Shows a non-cancelable loading dialog while the interstitial loads. DialogAdLoadCallback
     * dismisses it whether or not the load succeeds. Without network, with ads off, or with no ad
     * unit set, the activity finishes instead.
     */
    public final void showAdWithLoadingDialog() {
        if (!AdManager.isNetworkAvailable(this)) {
            finish();
            return;
        }

        if (!AdManager.getStatus(this).equalsIgnoreCase("on")
                || AdManager.getInterOther(this).equals("")) {
            finish();
        } else {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            // Clears the window background so only the inflated loading layout shows around the
            // dialog content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            String val = AdManager.getInterOther(ShowWAStatusActivity.this);
            AdRequest.Builder builder = new AdRequest.Builder();
            InterstitialAd.load(this, val, builder.build(), new DialogAdLoadCallback(this, dialog));

        }
    }

    /**
     * The fallback load, which uses a second ad unit and shows no dialog. Every path that does not
     * load an ad finishes the activity.
     */
    public final void loadInterstitialAd() {

        if (!AdManager.isNetworkAvailable(this)) {
            finish();
        } else {
            if (!AdManager.getStatus(this).equalsIgnoreCase("on")
                    || AdManager.getInterOtherAdUnit(this).equals("")) {
                finish();
            } else {
                String val = AdManager.getInterOtherAdUnit(this);
                AdRequest.Builder builder = new AdRequest.Builder();
                InterstitialAd.load(this, val, builder.build(), new FinishingAdLoadCallback(this));
            }


        }

    }

    /**
     * A static class that holds the activity and dialog explicitly, so the ad SDK callback reaches
     * them through these fields.
     */
    public static final class DialogAdLoadCallback extends InterstitialAdLoadCallback {
        public final ShowWAStatusActivity outer;
        public final Dialog dialog;

        public DialogAdLoadCallback(ShowWAStatusActivity activity, Dialog dialog) {
            super();
            outer = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            // The ad is stored on the activity before show, because the full-screen callback set
            // below is attached to that stored instance.
            outer.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            dialog.dismiss();
            // show(outer) runs only while outer is at least STARTED. The setFullScreenContentCallback(...) callback is attached in
            // either case.
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            outer.interstitialAd.setFullScreenContentCallback(new ShowWAStatusFinishCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            outer.interstitialAd = null;
            dialog.dismiss();
            // A failed load dismisses the dialog and hands over to the second ad unit rather than
            // finishing right away.
            outer.loadInterstitialAd();
        }
    }

    /**
     * The callback for the fallback load. It has no dialog to dismiss, and a failure ends the
     * activity directly.
     */
    public static final class FinishingAdLoadCallback extends InterstitialAdLoadCallback {
        public final ShowWAStatusActivity outer;

        public FinishingAdLoadCallback(ShowWAStatusActivity activity) {
            super();
            outer = activity;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            outer.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // Same guard: show(outer) runs only while outer is at least STARTED.
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            outer.interstitialAd.setFullScreenContentCallback(new ShowWAStatusCloseCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            outer.interstitialAd = null;
            // A load failure here finishes the activity, so the back press that started the ad
            // flow always ends up closing the screen.
            outer.finish();
        }
    }
}
