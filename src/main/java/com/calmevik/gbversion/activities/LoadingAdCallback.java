package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;

import adsapi.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

/**
 * The loading dialog is dismissed on both outcomes before anything else runs.
 */
public final class LoadingAdCallback extends InterstitialAdLoadCallback {
    private final DetailArtStyleActivityView activity;
    private final Dialog dialog;
    private final Class<?> targetClass;

    public LoadingAdCallback(DetailArtStyleActivityView activity, Dialog dialog, Class<?> targetClass) {
        this.activity = activity;
        this.dialog = dialog;
        this.targetClass = targetClass;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        dialog.dismiss();
        // After a failure, navigation goes through navigateWithOptionalAd, which may load another
        // ad unit before moving on.
        activity.navigateWithOptionalAd(targetClass);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        // The ad is stored and AdCounters.adLoaded set even when the state check below prevents
        // showing it.
        activity.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();
        if (activity.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            activity.interstitialAd.show(activity);
        }
        // The full-screen callback is attached whether or not the ad was shown.
        activity.interstitialAd.setFullScreenContentCallback(new DetailArtStyleListener(this));
    }
}
