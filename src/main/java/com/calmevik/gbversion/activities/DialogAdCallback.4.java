package com.calmevik.gbversion.activities;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import adsdk.LoadAdError;
import counters.AdCounters;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for the back-press ad. It dismisses the loading dialog on both outcomes.
 */
public final class DialogAdCallback extends InterstitialAdLoadCallback {
    public final WAStatusActivty activity;
    public final Dialog dialog;
    public final Class targetClass;

    public DialogAdCallback(WAStatusActivty activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
        // The destination is always StatusActivity, whatever the caller asked for.
        this.targetClass = StatusActivity.class;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        dialog.dismiss();
        // Retries with the fallback ad id. That path opens StatusActivity directly when ads are
        // unavailable.
        activity.showInterstitialThen(targetClass);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // Shows the ad only while the activity is at least STARTED. The content callback is set
        // either way.
        if (activity.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            activity.interstitialAd.show(activity);
        }
        activity.interstitialAd.setFullScreenContentCallback(new WAStatusActivtyLaunchCallback(this));
    }
}
