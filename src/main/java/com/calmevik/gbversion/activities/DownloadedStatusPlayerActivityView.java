/*
 * Plays the video whose path arrives in the "PathVideo" intent extra, offers a share chooser for
 * it, and decides on back whether to show an interstitial ad before finishing. Back presses from
 * the system or the on-screen button go through onBackPressed, which checks a config flag and the
 * shared AdCounters thresholds. loadAdWithDialog shows a blocking loading dialog and loads one ad
 * unit through DialogAdCallback. If that load fails, the callback falls back to
 * loadInterstitialAd, which loads a second unit through AdCallback, and a failure there finishes
 * the activity. Every path that cannot load an ad (no network, status not "on", empty unit id)
 * finishes at once.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.lifecycle.Lifecycle;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;
import counters.AdCounters;
import app.ads.AdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DownloadedStatusPlayerActivityView extends AppCompatActivity {
    public ImageView shareButton,backButton;
    /**
     * Holds the most recently loaded ad; both callbacks set it on success and clear it to null
     * when a load fails.
     */
    public InterstitialAd interstitialAd;



    /**
     * Second ad attempt, reached only from DialogAdCallback.onAdFailedToLoad; it reads
     * getInterOtherAdUnit rather than getInterOther and shows no dialog, because the first
     * attempt's dialog is already dismissed.
     */
    public final void loadInterstitialAd() {
        if (AdManager.isNetworkAvailable(DownloadedStatusPlayerActivityView.this) && AdManager.getStatus(DownloadedStatusPlayerActivityView.this).equalsIgnoreCase("on")) {
            // An empty unit id means no ad is configured, so finish and return before any load is
            // started.
            if (AdManager.getInterOtherAdUnit(this).equals("")) {
                DownloadedStatusPlayerActivityView.this.finish();
                return;
            }
            String adUnit = AdManager.getInterOtherAdUnit(this);
            InterstitialAd.load(this, adUnit, new AdRequest.Builder().build(), new AdCallback(this));
        } else {
            DownloadedStatusPlayerActivityView.this.finish();
        }

    }

    @Override
    public final void onBackPressed() {
        // The counter is static in AdCounters, so it builds up across screens; it is raised before
        // the check, so with a click threshold of 3 and two earlier clicks, this press reaches 3
        // and triggers the ad.
        AdCounters.clickCount++;
        // Only a case-insensitive "true" enables the ad path; any other value finishes straight
        // away.
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            // Either threshold is enough: adCount reaching getAdSecond or clickCount reaching
            // getButtonClickCount.
            if (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this)) loadAdWithDialog();
            else finish();
        } else {
            finish();
        }
    }


    /**
     * First ad attempt on back; it covers the screen with a loading dialog while the ad loads.
     */
    public final void loadAdWithDialog() {

        if (AdManager.isNetworkAvailable(DownloadedStatusPlayerActivityView.this) && AdManager.getStatus(DownloadedStatusPlayerActivityView.this).equalsIgnoreCase("on")) {

            if (AdManager.getInterOther(this).equals("")) {

                DownloadedStatusPlayerActivityView.this.finish();
                return;
            }

            final Dialog adloadDialog = new Dialog(DownloadedStatusPlayerActivityView.this);

            LayoutInflater factory = LayoutInflater.from(DownloadedStatusPlayerActivityView.this);
            final View view = factory.inflate(R.layout.adload_dialog, null);
            adloadDialog.setContentView(view);
            // The dialog cannot be cancelled, so the user cannot act while the load is pending;
            // only DialogAdCallback dismisses it, on both success and failure.
            adloadDialog.setCancelable(false);
            adloadDialog.show();
            Window window = adloadDialog.getWindow();
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            String adUnit = AdManager.getInterOther(this);
            InterstitialAd.load(this, adUnit, new AdRequest.Builder().build(), new DialogAdCallback(this, adloadDialog));

        } else {
            DownloadedStatusPlayerActivityView.this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //hide notification bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // The content view is set after the window feature request, because Android rejects
        // feature requests once content has been added.
        setContentView(R.layout.activity_mystatus_video_player);
        final VideoView videoView = findViewById(R.id.videoView);
        shareButton=(ImageView)findViewById(R.id.share);
        backButton=(ImageView)findViewById(R.id.back);
        LinearLayout adLayout = findViewById(R.id.banner_container);

        final String pathVideo = getIntent().getStringExtra("PathVideo");
        // Any failure while setting up playback is caught and printed, and the button listeners
        // below are still attached.
        try {
            MediaController mediacontroller = new MediaController(
                    DownloadedStatusPlayerActivityView.this);
            mediacontroller.setAnchorView(videoView);
            Uri video = Uri.parse(pathVideo);
            videoView.setMediaController(mediacontroller);
            videoView.setVideoURI(video);
            // VideoView holds this start request until the media is prepared, so calling it before
            // the listeners are set is fine.
            videoView.start();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("video/*");
                // The share text is a string resource with the package name appended.
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.play_more_app) + getPackageName());
                // The same extra is used here as a plain file path, while playback parsed it as a
                // URI string.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pathVideo)));
                startActivity(Intent.createChooser(share, "Share to"));
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Routing through onBackPressed applies the same ad gating as the system back key.
               onBackPressed();
            }
        });
    }

    /**
     * Load callback for loadInterstitialAd; it is the last step of the chain, so a failure
     * finishes the activity.
     */
    public static final class AdCallback extends InterstitialAdLoadCallback {
        final DownloadedStatusPlayerActivityView activity;

        public AdCallback(DownloadedStatusPlayerActivityView activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            // The shared flag is set as soon as an ad exists, whether or not it is shown below.
            AdCounters.adShowing = true;
            // show only while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // If the activity is below STARTED, the ad stays in the field but is not shown.
                activity.interstitialAd.show(activity);
            }
            // The full-screen callback is attached after the show call and is given this load
            // callback.
            activity.interstitialAd.setFullScreenContentCallback(new DownloadedStatusFinishCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            activity.finish();
        }
    }

    /**
     * Load callback for loadAdWithDialog; it owns the loading dialog and must dismiss it on both
     * outcomes.
     */
    public static final class DialogAdCallback extends InterstitialAdLoadCallback {
        final DownloadedStatusPlayerActivityView activity;
        final Dialog dialog;

        public DialogAdCallback(DownloadedStatusPlayerActivityView activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            AdCounters.adShowing = true;
            // The dialog is dismissed before the ad is shown so it does not remain over the
            // activity.
            dialog.dismiss();
            // show only while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new DownloadedStatusExitCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            dialog.dismiss();
            // Falls back to one more load with the other unit, so a back press makes at most two
            // load attempts before finishing.
            activity.loadInterstitialAd();
        }
    }


}
