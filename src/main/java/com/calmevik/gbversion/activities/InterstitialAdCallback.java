package com.calmevik.gbversion.activities;

import app.ads.AdManager;

import counters.AdCounters;

import adsapi.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

/**
 * Unlike LoadingAdCallback, this shows no dialog, and a failure navigates directly with no second
 * ad attempt.
 */
public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    private final DetailArtStyleActivityView activity;
    private final Class<?> targetClass;

    public InterstitialAdCallback(DetailArtStyleActivityView activity, Class<?> targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        AdManager.startActivityClearTop(activity, targetClass);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        activity.interstitialAd = interstitialAd;
        // The ad is stored and marked loaded even when the state check below prevents showing it.
        AdCounters.adShowing = true;
        if (activity.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            activity.interstitialAd.show(activity);
        }
        // The callback is attached whether or not show() was called.
        activity.interstitialAd.setFullScreenContentCallback(new DetailArtStyleRetryListener(this));
    }
}
