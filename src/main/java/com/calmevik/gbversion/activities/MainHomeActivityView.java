/*
 * Menu screen whose three tiles lead to other screens through a shared ad gate. A tap goes to
 * onTileClick, which bumps the shared AdCounters.clickCount and either starts the target at once
 * or enters showLoadingDialogThenNavigate. That path's load callback shows the ad or, on failure,
 * hands the same target to openActivity, whose own callback starts the target if the second load
 * also fails. The loaded ad is kept in interstitialAd, and AdCounters.adShowing is set as soon as
 * an ad loads. onCreate also fills the native and banner slots when the network is up and ads are
 * on.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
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

/**
 * Main menu, reached from the start screen and from every hub's back. Its tiles open the WhatsApp
 * tools hub, the status hub and the settings, each through the same ad gate as the guide screens.
 * Back returns to the start screen below it.
 */
public class MainHomeActivityView extends AppCompatActivity {
    /**
     * Written by whichever load callback ran last; a failed load sets it back to null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Ad containers found in onCreate; addContainer is resized to match-parent width and
     * wrap-content height when ads are off, and also when ads are on and the twist flag is "true".
     */
    public RelativeLayout addContainer;
    public LinearLayout bannerContainer;
    public FrameLayout nativeDetail;
    public LinearLayout bannerNative;

    /**
     * Second ad path: the getInterOtherAdUnit interstitial, no loading dialog. Offline, with ads
     * not "on" or with an empty unit, cls starts directly.
     */
    public final void openActivity(Class<?> cls) {
        // All three must hold: network available, status equal to "on" ignoring case, and a
        // non-empty unit; if any one fails, no ad is requested and cls starts at once.
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on") && !AdManager.getInterOtherAdUnit(this).equals("")) {
            // The callback carries cls so that its failure path can still start the target.
            InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), new AdRequest.Builder().build(), new MainHomeAdCallback(this, cls));
        } else {
            AdManager.startActivityClearTop(this, cls);
        }
    }

    /**
     * First ad path: a non-cancelable loading dialog while the getInterOther interstitial loads;
     * MainHomeDialogAdCallback dismisses it on either outcome.
     */
    public final void showLoadingDialogThenNavigate(Class<?> cls) {
        // Same three checks as openActivity but on getInterOther, so this path can be skipped
        // while openActivity's unit is still set, and the other way round.
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on") && !AdManager.getInterOther(this).equals("")) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            // Back cannot dismiss the dialog while the ad loads.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The dialog is handed to the callback so that it is closed on both the loaded and
            // failed outcomes before anything else happens.
            InterstitialAd.load(this, AdManager.getInterOther(this), new AdRequest.Builder().build(), new MainHomeDialogAdCallback(this, dialog, cls));
        } else {
            AdManager.startActivityClearTop(this, cls);
        }
    }

    /**
     * A tap counts toward the shared click limit; once the time or click limit is reached the ad
     * path runs first.
     */
    public final void onTileClick(Class<?> cls) {
        // The count goes up before the check, so the tap that reaches the limit already takes the
        // ad path: with a button click count of 3 and clickCount at 2, this tap makes it 3 and 3
        // >= 3 triggers the ad.
        AdCounters.clickCount++;
        // Either limit is enough. The full-screen callbacks in this package zero both counters
        // after an ad is dismissed; until that happens, later taps keep meeting the limit.
        if (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
            showLoadingDialogThenNavigate(cls);
        } else {
            AdManager.startActivityClearTop(this, cls);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);

        addContainer = findViewById(R.id.addcontain);
        bannerContainer = findViewById(R.id.banner_container);
        nativeDetail = findViewById(R.id.native_detail);
        bannerNative = findViewById(R.id.banner_native);

        // Each tile passes only its target class; whichever path runs, the target is opened with
        // AdManager.startActivityClearTop.
        findViewById(R.id.home_wa_tools).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTileClick(WAStatusActivity.class);
            }
        });
        findViewById(R.id.home_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTileClick(StatusActivity.class);
            }
        });
        findViewById(R.id.home_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTileClick(SettingMainActivity.class);
            }
        });

        // Same ad slots as the guide and start screens.
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            // An empty big-native setting skips the native slot entirely; the rectangle banner
            // check below does not depend on it.
            if (!AdManager.getBigNativeColor(this).equalsIgnoreCase("")) {
                if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                    LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, addContainer);
                }
                AdManager.showNativeAdWithOptions(this, nativeDetail, bannerNative);
                AdManager.nativeAd = null;
                AdManager.showNativeAdWithOptions(this, nativeDetail, bannerNative);
            }
            // The rectangle banner needs both a non-empty banner setting and the duplicate-native
            // flag equal to "true" ignoring case.
            if (!AdManager.getBannerSetting(this).equalsIgnoreCase("") && AdManager.getDuplicateNativeFlag(this).equalsIgnoreCase("true")) {
                AdManager.loadRectangleBanner(this, bannerContainer);
            }
        } else {
            // Offline or with ads off, no ad is requested at all; only the container's size is
            // set.
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Load result of the dialog path. A failed load tries the second ad path.
     */
    public static final class MainHomeDialogAdCallback extends InterstitialAdLoadCallback {
        /**
         * Activity whose interstitialAd field and lifecycle this callback uses; targetClass is the
         * screen opened after the ad flow.
         */
        public final MainHomeActivityView outer;
        public final Dialog dialog;
        public final Class targetClass;

        public MainHomeDialogAdCallback(MainHomeActivityView outer, Dialog dialog, Class targetClass) {
            this.outer = outer;
            this.dialog = dialog;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdLoaded(@NonNull InterstitialAd ad) {
            // The ad is stored on the activity and adShowing is set before the ad is shown.
            outer.interstitialAd = ad;
            AdCounters.adShowing = true;
            dialog.dismiss();
            // If the screen has dropped below STARTED, the ad is stored but not shown here.
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            outer.interstitialAd.setFullScreenContentCallback(new MainHomeLaunchCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError error) {
            // A failed load clears the stored ad, closes the dialog and passes the same target to
            // openActivity, which tries the other unit or starts the target directly.
            outer.interstitialAd = null;
            dialog.dismiss();
            outer.openActivity(targetClass);
        }
    }

    /**
     * Load result of the second ad path. A failed load starts targetClass directly.
     */
    public static final class MainHomeAdCallback extends InterstitialAdLoadCallback {
        public final MainHomeActivityView outer;
        public final Class targetClass;

        public MainHomeAdCallback(MainHomeActivityView outer, Class targetClass) {
            this.outer = outer;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdLoaded(@NonNull InterstitialAd ad) {
            // adShowing is set on every successful load, even when the lifecycle check below keeps
            // the ad from showing.
            outer.interstitialAd = ad;
            AdCounters.adShowing = true;
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            outer.interstitialAd.setFullScreenContentCallback(new MainHomeOpenCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError error) {
            // This is the last fallback: no further load is tried, and the target starts with
            // clear-top.
            outer.interstitialAd = null;
            AdManager.startActivityClearTop(outer, targetClass);
        }
    }
}
