/*
 * Last screen of a help sequence, with optional interstitial, native and banner ads driven by
 * AdManager settings and shared AdCounters. A tap on the guide layout, or back, increments the
 * shared click counter. When either limit is reached, showLoadingDialogThenNavigate loads an
 * interstitial behind a dialog, and its callback shows the ad or falls back to openActivity and
 * then navigateTo. Below the limits, the tap goes to StartMainActivity and back goes to
 * HelpScreenThreeActivityView. The two static callback classes keep the activity and target, and
 * they write the loaded ad into interstitialAd.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.calmevik.gbversion.adsmanager.StartMainActivity;

import app.ads.AdManager;
import ads.LayoutParamsHelper;
import counters.AdCounters;
import com.google.android.gms.ads.nativead.NativeAd;

public class HelpScreenFourActivityView extends AppCompatActivity {
    /**
     * Set to 0 in the static initializer and read only in the guide click handler's direct branch.
     */
    public static final int DEFAULT_VALUE;
    public RelativeLayout guideLayout;
    /**
     * Holds the ad last delivered by either load callback and is set to null when a load fails.
     */
    public InterstitialAd interstitialAd;
    public LinearLayout bannerContainer;
    public RelativeLayout addContainer;
    public FrameLayout nativeDetail;
    public LinearLayout bannerNative;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * An exit to the start screen first stores IS_GUIDE = true in shp_Admob_addata. apply() writes to
     * disk asynchronously, so the flag may not be persisted yet when cls starts.
     */
    public final void navigateTo(Class<?> cls) {
        NativeAd adConfig = AdManager.nativeAd;
        SharedPreferences.Editor editor = getSharedPreferences("shp_Admob_addata", MODE_PRIVATE).edit();
        // Only StartMainActivity gets the flag. For any other target, the editor is applied with
        // no changes and the activity is simply started.
        if (cls == StartMainActivity.class) {
            editor.putBoolean("IS_GUIDE", true);
        }
        editor.apply();
        startActivity(new Intent(this, cls));
    }

    /**
     * Requests the getInterOtherAdUnit interstitial only if the network is up, the status is "on"
     * in any letter case and the unit id is non-empty. FourAdCallback then shows the ad or
     * navigates. If any check fails, the screen navigates at once. In this file, this method is
     * reached only from FourDialogAdCallback's failure path.
     */
    public final void openActivity(final Class<?> cls) {
        if (AdManager.isNetworkAvailable(HelpScreenFourActivityView.this) && AdManager.getStatus(HelpScreenFourActivityView.this).equalsIgnoreCase("on") && !AdManager.getInterOtherAdUnit(HelpScreenFourActivityView.this).equals("")) {
            InterstitialAd.load(HelpScreenFourActivityView.this, AdManager.getInterOtherAdUnit(HelpScreenFourActivityView.this),
                    new AdRequest.Builder().build(),
                    new FourAdCallback(this, cls));
        } else {
            navigateTo(cls);
        }
    }

    /**
     * Uses the same three checks as openActivity, but with getInterOther as the ad unit. The
     * non-cancelable dialog covers the wait and stays up until FourDialogAdCallback dismisses it
     * on either outcome.
     */
    public final void showLoadingDialogThenNavigate(final Class<?> cls) {
        if (AdManager.isNetworkAvailable(HelpScreenFourActivityView.this) && AdManager.getStatus(HelpScreenFourActivityView.this).equalsIgnoreCase("on") && !AdManager.getInterOther(HelpScreenFourActivityView.this).equals("")) {
            final Dialog dialog = new Dialog(HelpScreenFourActivityView.this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            // Makes the dialog window's own background transparent, so only the adload_dialog
            // layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            InterstitialAd.load(HelpScreenFourActivityView.this, AdManager.getInterOther(HelpScreenFourActivityView.this),
                    new AdRequest.Builder().build(),
                    new FourDialogAdCallback(this, dialog, cls));
        } else {
            navigateTo(cls);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hint4);


        guideLayout = findViewById(R.id.guide1);
        bannerContainer = findViewById(R.id.banner_container);
        addContainer = findViewById(R.id.addcontain);
        nativeDetail = findViewById(R.id.native_detail);
        bannerNative = findViewById(R.id.banner_native);

        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickCount is a static counter shared with other screens and is incremented
                // before the comparison. Example: starting from 0 with getButtonClickCount of 3
                // and adCount below getAdSecond, the first two taps go straight on and the third
                // takes the ad path.
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(HelpScreenFourActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(HelpScreenFourActivityView.this)) {
                    showLoadingDialogThenNavigate(StartMainActivity.class);
                } else {
                    int value = HelpScreenFourActivityView.DEFAULT_VALUE;
                    navigateTo(StartMainActivity.class);
                }

            }
        });

        // If the device is offline, or the status is not "on", the ad container gets MATCH_PARENT
        // by WRAP_CONTENT LinearLayout params. If the status is "on" and getBigNativeColor is
        // non-empty, a native ad is shown into nativeDetail and bannerNative, and the container is
        // resized only when getTwistFlag is "true".
        if (!AdManager.isNetworkAvailable(HelpScreenFourActivityView.this)) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (AdManager.getStatus(HelpScreenFourActivityView.this).equalsIgnoreCase("on")) {
            if (AdManager.isNetworkAvailable(HelpScreenFourActivityView.this) && !AdManager.getBigNativeColor(HelpScreenFourActivityView.this).equalsIgnoreCase("")) {
                if (AdManager.getTwistFlag(HelpScreenFourActivityView.this).equalsIgnoreCase("true")) {
                    int width = ViewGroup.LayoutParams.MATCH_PARENT;
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    LayoutParamsHelper.applyLayoutParams(width, height, addContainer);
                }
                AdManager.showNativeAdWithOptions(HelpScreenFourActivityView.this, nativeDetail, bannerNative);
                AdManager.nativeAd = null;
                AdManager.showNativeAdWithOptions(HelpScreenFourActivityView.this, nativeDetail, bannerNative);
            }
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // This check is separate from the native branch above, so the rectangle banner can load
        // alongside the native ad. It needs a non-empty banner setting and getDuplicateNativeFlag
        // set to "true".
        if (AdManager.isNetworkAvailable(HelpScreenFourActivityView.this) && AdManager.getStatus(HelpScreenFourActivityView.this).equalsIgnoreCase("on")) {
            if (!AdManager.getBannerSetting(HelpScreenFourActivityView.this).equalsIgnoreCase("")) {
                if (AdManager.getDuplicateNativeFlag(HelpScreenFourActivityView.this).equalsIgnoreCase("true")) {
                    AdManager.loadRectangleBanner(HelpScreenFourActivityView.this, bannerContainer);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {

        // Back counts as a click, so back presses also move the shared counter toward the ad
        // limit.
        AdCounters.clickCount++;
        // An ad is shown on back only when getInterBackColor is "true" and a limit has been
        // reached. Otherwise back goes to HelpScreenThreeActivityView through startActivityClearTop.
        if (AdManager.getInterBackColor(HelpScreenFourActivityView.this).equalsIgnoreCase("true") && (AdCounters.adCount >= AdManager.getAdSecond(HelpScreenFourActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(HelpScreenFourActivityView.this))) {
            showLoadingDialogThenNavigate(HelpScreenThreeActivityView.class);

        } else {
            AdManager.startActivityClearTop(this, HelpScreenThreeActivityView.class);
        }
    }

    /**
     * Load result for openActivity. On failure, targetClass is opened through navigateTo.
     */
    public static final class FourAdCallback extends InterstitialAdLoadCallback {
        public final HelpScreenFourActivityView activity;
        public final Class targetClass;

        public FourAdCallback(HelpScreenFourActivityView activity, Class targetClass) {
            super();
            this.activity = activity;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdLoaded(@NonNull InterstitialAd ad) {
            // The ad is stored and adShowing is set before show(). Show is skipped when the
            // activity is below STARTED, so a load that finishes in the background leaves the ad
            // stored but not displayed.
            activity.interstitialAd = ad;
            AdCounters.adShowing = true;
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                this.activity.interstitialAd.show(this.activity);
            }

            // The full-screen callback receives this load callback, whose public fields give it
            // the activity and targetClass.
            this.activity.interstitialAd.setFullScreenContentCallback(new HelpScreenFourFullScreenCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError error) {
            this.activity.interstitialAd = null;
            this.activity.navigateTo(this.targetClass);
        }
    }

    /**
     * Load result for the dialog path of HelpScreenFourActivityView. targetClass is the screen to open
     * afterwards.
     */
    public static final class FourDialogAdCallback extends InterstitialAdLoadCallback {
        /**
         * The activity whose interstitialAd field receives the result.
         */
        public final HelpScreenFourActivityView activity;
        public final Dialog dialog;
        public final Class targetClass;

        public FourDialogAdCallback(HelpScreenFourActivityView activity, Dialog dialog, Class targetClass) {
            super();
            this.activity = activity;
            this.dialog = dialog;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdLoaded(@NonNull InterstitialAd ad) {
            activity.interstitialAd = ad;
            AdCounters.adShowing = true;
            // The dialog is dismissed in both outcomes before anything is shown or opened.
            this.dialog.dismiss();
            if (this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                this.activity.interstitialAd.show(this.activity);
            }

            this.activity.interstitialAd.setFullScreenContentCallback(new HelpScreenFourDialogFullScreenCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError error) {
            this.activity.interstitialAd = null;
            this.dialog.dismiss();
            // On failure, openActivity requests the getInterOtherAdUnit interstitial without a
            // dialog, and targetClass opens through navigateTo only if that request is not made or
            // also fails.
            activity.openActivity(this.targetClass);
        }
    }
}
