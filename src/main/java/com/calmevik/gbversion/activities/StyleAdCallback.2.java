package com.calmevik.gbversion.activities;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdManager;
import counters.AdCounters;

/**
 * Last step of the detail screen's ad chain. A failed load starts the target with
 * startActivityClearTop and makes no further request.
 */
public final class StyleAdCallback extends InterstitialAdLoadCallback {
    public final NumberStyleDetailActivity host;
    public final Class targetActivity;

    public StyleAdCallback(final NumberStyleDetailActivity activity, final Class targetActivity) {
        this.host = activity;
        this.targetActivity = targetActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        host.interstitialAd = null;
        AdManager.startActivityClearTop(host, targetActivity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        host.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        // On success the target is not started in this method. The ad is shown only if the host is
        // at least STARTED.
        if(host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
            host.interstitialAd.show(host);
        }
        host.interstitialAd.setFullScreenContentCallback(new NumberStyleDetailCCallback(this));
    }
}
