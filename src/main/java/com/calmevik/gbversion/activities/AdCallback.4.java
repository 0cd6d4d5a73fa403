package com.calmevik.gbversion.activities;

import androidx.lifecycle.Lifecycle;

import adsdk.LoadAdError;
import counters.AdCounters;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for the fallback ad. It opens targetClass itself only when the load fails.
 */
public final class AdCallback extends InterstitialAdLoadCallback {
    public final WAStatusActivty activity;
    public final Class targetClass;

    public AdCallback(WAStatusActivty activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        // A failed load still navigates, so the user is never left waiting on an ad.
        activity.launchActivity(activity, targetClass);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;

        // Below STARTED the ad is only stored in activity.interstitialAd, not shown.
        if (activity.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            activity.interstitialAd.show(activity);
        }
        activity.interstitialAd.setFullScreenContentCallback(new WAStatusActivtyRouteCallback(this));
    }
}
