/*
 * Shows one image whose path arrives in the "PathVideo" extra, lets the user share it, and shows a
 * rectangle banner. Leaving the screen, by the back icon or the system back, goes through
 * onBackPressed. That either finishes the activity or calls showInterstitialWithDialog. That
 * method loads the AdManager.getInterOther unit behind a progress dialog. If that load fails,
 * ShowImageAdFlowCallback falls back to loadInterstitialAd with the getInterOtherAdUnit unit, and
 * a failure there finishes the activity. Both callbacks store the loaded ad in the shared
 * interstitialAd field and set AdCounters.adShowing.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.io.File;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ShowImageActivity extends AppCompatActivity {
    public ImageView imageView, shareButton, backButton;
    /**
     * Holds the latest loaded interstitial. Both load callbacks write it, and they reset it to
     * null when a load fails, so it stays null until some load succeeds.
     */
    public InterstitialAd interstitialAd;
    public LinearLayout bannerContainer;

    /**
     * This is the second stage, reached only when the dialog-backed load fails, and it shows no
     * dialog. When the device is offline, ads are not "on" or the unit id is empty, it finishes at
     * once instead of waiting.
     */
    public final void loadInterstitialAd() {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on") && !AdManager.getInterOtherAdUnit(this).equals("")) {
            String adUnitId = AdManager.getInterOtherAdUnit(ShowImageActivity.this);
            AdRequest ad = new AdRequest.Builder().build();
            InterstitialAd.load(ShowImageActivity.this, adUnitId, ad, new ShowImageAdCallback(ShowImageActivity.this));
        } else {
            finish();
        }
    }

    public final void showInterstitialWithDialog() {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on") && !AdManager.getInterOther(this).equals("")) {
            // The dialog cannot be cancelled, so the user stays on it while the ad loads.
            // ShowImageAdFlowCallback dismisses it whether the load succeeds or fails.
            final Dialog dialog = new Dialog(ShowImageActivity.this);
            View view = LayoutInflater.from(ShowImageActivity.this).inflate(R.layout.adload_dialog, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            String adUnitId = AdManager.getInterOther(ShowImageActivity.this);
            AdRequest ad = new AdRequest.Builder().build();
            InterstitialAd.load(ShowImageActivity.this, adUnitId, ad, new ShowImageAdFlowCallback(ShowImageActivity.this, dialog));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image2);

        imageView = findViewById(R.id.showimg);
        shareButton = findViewById(R.id.share);
        backButton = findViewById(R.id.back);
        bannerContainer = findViewById(R.id.banner_container);

        Intent intent = getIntent();
        // The same string feeds both Glide for display and the share handler, which wraps it as a
        // File to build a file URI.
        String path = intent.getStringExtra("PathVideo");
        Glide.with(this).load(path)
                .into(imageView);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent share = new Intent();
                share.setAction("android.intent.action.SEND");
                share.setType("image/*");
                // The text is the play_more_app string followed directly by the package name, with
                // no separator between them.
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.play_more_app) + getPackageName());
                File file = new File(path);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(share, "Share to"));
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        // The banner needs all three: a network, an ad status of "on" in any letter case, and a
        // non-empty banner setting.
        if (AdManager.isNetworkAvailable(ShowImageActivity.this) && AdManager.getStatus(ShowImageActivity.this).equalsIgnoreCase("on")) {
            if (!AdManager.getBannerSetting(ShowImageActivity.this).equalsIgnoreCase("")) {
                AdManager.loadRectangleBanner(this, bannerContainer);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The counter goes up before the check, so this press counts toward the limit. For
        // example, with a button click count of 3 and two earlier presses, this press makes
        // clickCount 3 and triggers the ad even when adCount is below getAdSecond. Only clickCount
        // changes here; adCount is read but not changed.
        AdCounters.clickCount++;
        // Show an interstitial once enough time has passed or enough clicks were made
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")
                && (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this))) {
            showInterstitialWithDialog();
        } else {
            finish();
        }
    }

    /**
     * Load callback for loadInterstitialAd, the last stage of the chain: on failure the activity
     * finishes.
     */
    public static final class ShowImageAdCallback extends InterstitialAdLoadCallback {
        public final ShowImageActivity activity;

        public ShowImageAdCallback(ShowImageActivity host) {
            this.activity = host;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
            activity.interstitialAd = null;
            activity.finish();
        }

        @Override
        public final void onAdLoaded(InterstitialAd loadedAd) {
            activity.interstitialAd = loadedAd;
            // The flag is set as soon as the ad loads, even when the activity is below STARTED and
            // the ad is not shown.
            AdCounters.adShowing = true;
            // Show the ad only while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Below STARTED, the ad stays stored in interstitialAd but is not displayed.
                activity.interstitialAd.show(activity);
            }
            // The full-screen callback, which receives this load callback, is attached after
            // show() has been called.
            activity.interstitialAd.setFullScreenContentCallback(new ShowImageFullScreenCallback(this));
        }
    }

    /**
     * Load callback for the dialog stage: it dismisses the dialog in both outcomes before it
     * continues.
     */
    public static final class ShowImageAdFlowCallback extends InterstitialAdLoadCallback {
        public final ShowImageActivity activity;
        public final Dialog dialog;

        public ShowImageAdFlowCallback(ShowImageActivity host, Dialog dialog) {
            this.activity = host;
            this.dialog = dialog;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
            activity.interstitialAd = null;
            dialog.dismiss();
            // On failure it tries the other ad unit without a dialog instead of finishing at once.
            activity.loadInterstitialAd();
        }

        @Override
        public final void onAdLoaded(InterstitialAd loadedAd) {
            activity.interstitialAd = loadedAd;
            AdCounters.adShowing = true;
            dialog.dismiss();
            // Show the ad only while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new ShowImageDialogFullScreenCallback(this));
        }
    }
}
