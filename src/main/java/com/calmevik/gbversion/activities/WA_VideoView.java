/*
 * Plays a media URI passed in the intent in a full-screen VideoView, with buttons to forward it to
 * WhatsApp, share it through a chooser, or copy it into a Download subfolder. onCreate reads the
 * URI into mediaUri and derives mediaType, which the share handler and SaveMediaTask read later;
 * the copy runs off the UI thread through copyFileTree and then copyUriToFile. Both back and the
 * close button go through onBackPressed, which bumps the shared click counter and either finishes
 * or starts an interstitial flow. That flow first loads one ad unit behind a loading dialog, then
 * on failure tries a second unit without a dialog, and each load callback keeps an explicit
 * reference to the activity.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import counters.AdCounters;
import app.ads.AdManager;
import app.download.DownloadHelper;
import app.download.UriPathResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class WA_VideoView extends AppCompatActivity {
    /**
     * Set by the load callbacks when an ad arrives and set to null when a load fails; the same
     * callbacks read it back to show the ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * mediaUri is the raw intent string; mediaType is only ever "video" or "image", fixed once in
     * onCreate and read by the share button and SaveMediaTask.
     */
    public String mediaUri, mediaType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature must happen before setContentView, which throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wa_videoview);

        VideoView videoView = findViewById(R.id.videoView);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // The intent must carry this extra, because the type test on the next line dereferences
        // it.
        mediaUri = getIntent().getStringExtra("ImageDataFile");
        // Any URI whose text contains ".mp4" anywhere counts as video, e.g. ".../clip.mp4" gives
        // "video" while ".../pic.jpg" or ".../a.gif" gives "image".
        mediaType = mediaUri.toString().contains(".mp4") ? "video" : "image";

        String path = UriPathResolver.getPath(this, Uri.parse(mediaUri));
        // Takes the text after the last slash, e.g. "/x/Status/a.mp4" gives "a.mp4"; with no
        // slash, lastIndexOf gives -1, so the whole path is kept. An unresolved path shows the
        // URI's last segment.
        String name = path == null ? Uri.parse(mediaUri).getLastPathSegment() : path.substring(path.lastIndexOf("/") + 1);

        TextView textView = findViewById(R.id.txt_name);
        textView.setText(name);
        textView.setSelected(true);

        findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Only the setup is guarded here; an exception thrown later inside a click handler is not
        // caught by this block.
        try {
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);

            Uri uri = Uri.parse(mediaUri);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(uri);
            videoView.start();

            videoView.setOnPreparedListener(new VideoPreparedListener());
            videoView.setOnCompletionListener(new VideoCompletionListener());

            findViewById(R.id.imWhatsappShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag tells the helper whether the media is a video, using the same
                    // ".mp4" test as mediaType.
                    if (mediaUri.contains(".mp4")) {
                        DownloadHelper.shareToWhatsapp(WA_VideoView.this, mediaUri, true);
                    } else {
                        DownloadHelper.shareToWhatsapp(WA_VideoView.this, mediaUri, false);
                    }

                }
            });

            findViewById(R.id.imShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    if (mediaType.equals("image")) {
                        share.setType("image/*");
                    } else {
                        share.setType("video/*");
                    }
                    StringBuilder builder = new StringBuilder();
                    // The extra text is the play_more_app string followed directly by the package
                    // name, with no separator added.
                    builder.append(getResources().getString(R.string.play_more_app));
                    builder.append(getPackageName());
                    share.putExtra(Intent.EXTRA_TEXT, builder.toString());
                    // The stream is a file Uri built from the resolved path rather than the
                    // original URI, so sharing depends on UriPathResolver finding a path.
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(UriPathResolver.getPath(WA_VideoView.this, Uri.parse(mediaUri)))));
                    startActivity(Intent.createChooser(share, "Share to"));
                }
            });

            findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            findViewById(R.id.imDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The imDelete button starts a copy; the task takes no arguments and reads
                    // mediaUri and mediaType from the activity.
                    new SaveMediaTask().execute(new String[0]);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in doInBackground and shows the toast in onPostExecute on the UI thread; the result
     * is the copy's path, or null when nothing was saved.
     */
    public final class SaveMediaTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            // Only the name of src shapes the copy; the bytes themselves are read from mediaUri
            // inside copyUriToFile.
            File src = new File(UriPathResolver.getPath(WA_VideoView.this, Uri.parse(mediaUri)));
            File directory = null;
            int num = new Random().nextInt(10000);
            if (mediaType.equals("image")) {


                StringBuilder builder2 = new StringBuilder();
                builder2.append(Environment.getExternalStorageDirectory());
                builder2.append("/Download/");
                builder2.append(DownloadHelper.whatsappPath);
                builder2.append("Image-");
                builder2.append(num);
                builder2.append(".jpg");
                directory = new File(builder2.toString());
            } else if (mediaType.equals("video")) {
                StringBuilder builder2 = new StringBuilder();
                builder2.append(Environment.getExternalStorageDirectory());
                builder2.append("/Download/");
                builder2.append(DownloadHelper.whatsappPath);
                builder2.append("Video-");
                builder2.append(num);
                builder2.append(".mp4");
                directory = new File(builder2.toString());
            }

            // For a single file, copyFileTree writes exactly here: the destination folder joined
            // with the source's own name.
            File copy = new File(Environment.getExternalStorageDirectory() + "/Download/" + DownloadHelper.whatsappPath, src.getName());
            copyFileTree(String.valueOf(src), (Environment.getExternalStorageDirectory() + "/Download/" + DownloadHelper.whatsappPath));
            try {
                // Scanning registers the copy with the media store; the MIME type is passed as
                // null so the scanner infers it from the file extension. A failed scan is only
                // printed.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{copy.toString()}, null, new ScanCompletedDiscardListener());
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            // A copy that failed left no file, or an empty one: null then.
            return copy.length() > 0 ? copy.getPath() : null;
        }

        @Override
        public void onPostExecute(String s) {
            // The toast depends only on whether a path came back, e.g. a zero-byte copy shows
            // download_failed.
            Toast.makeText(WA_VideoView.this, getResources().getString(s != null ? R.string.download : R.string.download_failed), Toast.LENGTH_SHORT).show();
            super.onPostExecute(s);
        }
    }

    /**
     * For a file, the target is destDir plus the source's name; for a directory, each entry
     * recurses into destDir joined with the directory's name, mirroring the tree. sourcePath
     * decides only names and recursion, while what is written comes from copyUriToFile.
     */
    public void copyFileTree(String sourcePath, String destDir) {
        try {
            File src = new File(sourcePath);
            File dest = new File(destDir, src.getName());
            if (src.isDirectory()) {
                // list() returns null for an unreadable directory; the loop then throws and the
                // catch below only prints it.
                for (String item : src.list()) {
                    copyFileTree(new File(src, item).getPath(), dest.getPath());
                }
                return;
            }
            copyUriToFile(dest);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Writes the content behind mediaUri into the given file, creating it if needed.
    public void copyUriToFile(File file) {
        // The one caller always builds the file under a directory, so getParentFile is non-null
        // here.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            try {
                // A failed create is only printed and the copy still goes ahead.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try (InputStream inputStream = getContentResolver().openInputStream(Uri.parse(this.mediaUri))) {
            // A null stream leaves the created file empty, which SaveMediaTask reports as a
            // failure through its length check.
            if (inputStream == null) {
                return;
            }
            try (OutputStream outputStream = getContentResolver().openOutputStream(Uri.fromFile(file))) {
                if (outputStream == null) {
                    return;
                }
                // Copies in 1024-byte chunks, writing only the count actually read.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; returning from inside both
                    // try-with-resources blocks still closes the output and then the input stream.
                    if (read <= 0) {
                        return;
                    }
                    outputStream.write(buffer, 0, read);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Counts every back and close press and is not reset in this method, e.g. with a
        // button-click limit of 3 and the counter at 2, this press makes it 3 and starts the ad
        // flow even if adCount is below its limit.
        AdCounters.clickCount++;

        // Shows an interstitial on back once the configured counters are reached, otherwise just closes.
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true") && (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this))) {
            showAdDialogThenLoad();
        } else finish();
    }

    public void showAdDialogThenLoad() {
        // Any one of these, no network, status not "on" in any case, or an empty ad unit, closes
        // the viewer without an ad.
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            finish();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.adload_dialog, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        // A non-cancelable dialog keeps back from dismissing it while the load is pending.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses the getInterOther unit, whereas the fallback in loadInterstitialAd asks AdManager
        // for getInterOtherAdUnit.
        InterstitialAd.load(this, AdManager.getInterOther(this), adRequest, new DialogAdCallback(this, dialog));
    }

    /**
     * Second attempt, reached from DialogAdCallback when the first load fails; if it cannot even
     * start, the viewer closes.
     */
    public void loadInterstitialAd() {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on") && !AdManager.getInterOtherAdUnit(this).equals("")) {
            AdRequest adLoaderOption = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), adLoaderOption, new AdCallback(this));
        } else finish();
    }

    /**
     * Load result of the back ad behind the loading dialog, which both outcomes dismiss.
     */
    public static final class DialogAdCallback extends InterstitialAdLoadCallback {
        public final WA_VideoView outer;
        public final Dialog dialog;

        public DialogAdCallback(WA_VideoView outer, Dialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            outer.interstitialAd = null;
            dialog.dismiss();
            // The dialog is dismissed before the fallback starts, so the second load runs without
            // it.
            outer.loadInterstitialAd();
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            outer.interstitialAd = interstitialAd;
            // adShowing becomes true before the lifecycle check, so it is set even when the ad
            // ends up not shown.
            AdCounters.adShowing = true;
            dialog.dismiss();
            // Shows only while the activity is at least STARTED; otherwise the ad stays stored in
            // interstitialAd and the activity stays open.
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            // The full-screen callback is attached after show is requested and receives this load
            // callback rather than the activity.
            outer.interstitialAd.setFullScreenContentCallback(new WAVideoFinishCallback(this));
        }
    }

    /**
     * Load result of the second attempt; a failed load closes the viewer.
     */
    public static final class AdCallback extends InterstitialAdLoadCallback {
        public final WA_VideoView outer;

        public AdCallback(WA_VideoView outer) {
            this.outer = outer;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            outer.interstitialAd = null;
            // There is no third attempt: a failed second load simply closes the viewer.
            outer.finish();
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            outer.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // As in the first callback, a backgrounded activity keeps the ad unshown and is not
            // finished here.
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            // The close callback receives this AdCallback, which holds the activity as outer.
            outer.interstitialAd.setFullScreenContentCallback(new WAVideoCloseCallback(this));
        }
    }
}
