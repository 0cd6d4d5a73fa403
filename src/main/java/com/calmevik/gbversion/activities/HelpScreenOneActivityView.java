/*
 * First screen of a help sequence, leading to HelpScreenTwoActivityView with optional
 * interstitial, native and banner ads driven by AdManager settings and shared AdCounters. A tap on
 * the guide layout increments the shared click counter. Once a limit is reached,
 * showLoadingDialogThenNavigate loads an interstitial behind a dialog. OneDialogAdCallback shows
 * that ad or falls back to openActivity, whose OneAdCallback shows a second ad or starts the
 * target directly. Back leaves for the launcher home screen instead of going to another help
 * screen.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;
import ads.LayoutParamsHelper;
import counters.AdCounters;

public class HelpScreenOneActivityView extends AppCompatActivity {
    /**
     * Holds the ad last delivered by either load callback and is set to null when a load fails.
     */
    public InterstitialAd interstitialAd;
    public RelativeLayout guideLayout, addContainer;
    public LinearLayout bannerContainer;
    public FrameLayout nativeDetail;
    public LinearLayout bannerNative;

    /**
     * Requests the getInterOtherAdUnit interstitial only if the network is up, the status is "on"
     * in any letter case and the unit id is non-empty. Otherwise it starts cls through
     * AdManager.startActivityClearTop. In this file, it is called only from OneDialogAdCallback's
     * failure path.
     */
    public final void openActivity(Class<?> cls) {
        if (AdManager.isNetworkAvailable(HelpScreenOneActivityView.this) && AdManager.getStatus(HelpScreenOneActivityView.this).equalsIgnoreCase("on") && !AdManager.getInterOtherAdUnit(HelpScreenOneActivityView.this).equals("")) {
            InterstitialAd.load(HelpScreenOneActivityView.this, AdManager.getInterOtherAdUnit(HelpScreenOneActivityView.this),
                    new AdRequest.Builder().build(),
                    new OneAdCallback(this, cls));
        } else {
            AdManager.startActivityClearTop(HelpScreenOneActivityView.this, cls);
        }
    }

    /**
     * cls is not forwarded. Both OneDialogAdCallback and the no-ad branch target
     * HelpScreenTwoActivityView, whatever class is passed.
     */
    public final void showLoadingDialogThenNavigate(final Class<?> cls) {
        if (AdManager.isNetworkAvailable(HelpScreenOneActivityView.this) && AdManager.getStatus(HelpScreenOneActivityView.this).equalsIgnoreCase("on") && !AdManager.getInterOther(HelpScreenOneActivityView.this).equals("")) {
            final Dialog dialog = new Dialog(HelpScreenOneActivityView.this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            // The dialog cannot be cancelled, so it blocks the screen until OneDialogAdCallback
            // dismisses it on load or on failure.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            InterstitialAd.load(HelpScreenOneActivityView.this, AdManager.getInterOther(HelpScreenOneActivityView.this),
                    new AdRequest.Builder().build(),
                    new OneDialogAdCallback(this, dialog));
        } else {
            AdManager.startActivityClearTop(HelpScreenOneActivityView.this, HelpScreenTwoActivityView.class);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint1_activity);

        guideLayout = findViewById(R.id.guide1);
        addContainer = findViewById(R.id.addcontain);
        bannerContainer = findViewById(R.id.banner_container);
        nativeDetail = findViewById(R.id.native_detail);
        bannerNative = findViewById(R.id.banner_native);

        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickCount is a static counter shared with other screens and is incremented
                // before the comparison. Example: starting from 0 with getButtonClickCount of 2
                // and adCount below getAdSecond, the second tap takes the ad path.
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(HelpScreenOneActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(HelpScreenOneActivityView.this)) {
                    showLoadingDialogThenNavigate(HelpScreenTwoActivityView.class);
                } else {
                    AdManager.startActivityClearTop(HelpScreenOneActivityView.this, HelpScreenTwoActivityView.class);
                }

            }
        });

        // If the device is offline, or the status is not "on", the ad container gets MATCH_PARENT
        // by WRAP_CONTENT LinearLayout params. If the status is "on" and getBigNativeColor is
        // non-empty, the native ad is shown, and the container is resized only when getTwistFlag
        // is "true".
        if (!AdManager.isNetworkAvailable(HelpScreenOneActivityView.this)) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (AdManager.getStatus(HelpScreenOneActivityView.this).equalsIgnoreCase("on")) {
            if (AdManager.isNetworkAvailable(HelpScreenOneActivityView.this) && !AdManager.getBigNativeColor(HelpScreenOneActivityView.this).equalsIgnoreCase("")) {
                if (AdManager.getTwistFlag(HelpScreenOneActivityView.this).equalsIgnoreCase("true")) {
                    LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, addContainer);
                }
                AdManager.showNativeAdWithOptions(HelpScreenOneActivityView.this, nativeDetail, bannerNative);
                AdManager.nativeAd = null;
                AdManager.showNativeAdWithOptions(HelpScreenOneActivityView.this, nativeDetail, bannerNative);
            }
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // This check is separate from the native branch, so the rectangle banner can appear with
        // the native ad. It needs a non-empty banner setting and getDuplicateNativeFlag set to
        // "true".
        if (AdManager.isNetworkAvailable(HelpScreenOneActivityView.this) && AdManager.getStatus(HelpScreenOneActivityView.this).equalsIgnoreCase("on")) {
            if (!AdManager.getBannerSetting(HelpScreenOneActivityView.this).equalsIgnoreCase("")) {
                if (AdManager.getDuplicateNativeFlag(HelpScreenOneActivityView.this).equalsIgnoreCase("true")) {
                    AdManager.loadRectangleBanner(HelpScreenOneActivityView.this, bannerContainer);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // An ACTION_MAIN intent with CATEGORY_HOME opens the launcher, and finishAffinity then
        // finishes this activity and those below it in the task with the same affinity. Back here
        // does not change the ad counters.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
        finishAffinity();
    }

    /**
     * Load result for openActivity. On failure, targetClass is started directly with no further ad attempt.
     */
    public static final class OneAdCallback extends InterstitialAdLoadCallback {
        public final HelpScreenOneActivityView activity;
        public final Class targetClass;

        public OneAdCallback(HelpScreenOneActivityView activity, Class targetClass) {
            super();
            this.activity = activity;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdLoaded(@NonNull InterstitialAd ad) {
            // The ad is stored and adShowing is set before show(). Show is skipped when the
            // activity is below STARTED, so a load that completes in the background leaves the ad
            // stored but not shown.
            activity.interstitialAd = ad;
            AdCounters.adShowing = true;
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                this.activity.interstitialAd.show(this.activity);
            }

            // The full-screen callback receives this load callback, whose public fields expose the
            // activity and targetClass.
            this.activity.interstitialAd.setFullScreenContentCallback(new HelpScreenOneFullScreenCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError error) {
            activity.interstitialAd = null;
            // Uses startActivityClearTop rather than openActivity, so a failed load ends the ad chain
            // instead of requesting again.
            AdManager.startActivityClearTop(activity, targetClass);
        }
    }

    /**
     * Dialog-path load result for HelpScreenOneActivityView. The targetClass is always
     * HelpScreenTwoActivityView.
     */
    public static final class OneDialogAdCallback extends InterstitialAdLoadCallback {
        public final HelpScreenOneActivityView activity;
        public final Dialog dialog;
        public final Class targetClass;

        public OneDialogAdCallback(HelpScreenOneActivityView activity, Dialog dialog) {
            super();
            this.activity = activity;
            this.dialog = dialog;
            this.targetClass = HelpScreenTwoActivityView.class;
        }

        @Override
        public final void onAdLoaded(@NonNull InterstitialAd ad) {
            activity.interstitialAd = ad;
            AdCounters.adShowing = true;
            // The dialog is dismissed before show(), so it does not stay behind the interstitial.
            // The failure path dismisses it too.
            this.dialog.dismiss();
            if (this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                this.activity.interstitialAd.show(this.activity);
            }

            // The full-screen callback receives this callback, which carries the dialog and the
            // fixed target.
            this.activity.interstitialAd.setFullScreenContentCallback(new HelpScreenOneDialogFullScreenCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError error) {
            this.activity.interstitialAd = null;
            this.dialog.dismiss();
            // openActivity tries the getInterOtherAdUnit interstitial next. A failed load here therefore
            // leads to one more ad request before HelpScreenTwoActivityView opens, unless ads are
            // unavailable.
            this.activity.openActivity(this.targetClass);
        }
    }
}
