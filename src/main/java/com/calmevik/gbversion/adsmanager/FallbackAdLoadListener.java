/*
 * Receives the result of loading an interstitial for a StartMainActivity, and every path is meant
 * to end at targetClass through startActivityClearTop. On success the ad is stored in the owner's
 * interstitialAd and AdCounters.adShowing is marked. The ad is shown if the owner is started, and
 * it is then given a FallbackFullScreenCallback built from this listener, which navigates once the
 * ad closes or fails to show.
 */
package com.calmevik.gbversion.adsmanager;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdManager;

import counters.AdCounters;

/**
 * Load callback for launchWithInterstitial. A load failure goes straight to targetClass, with no
 * further retry.
 */
public final class FallbackAdLoadListener extends InterstitialAdLoadCallback {
    public final StartMainActivity owner;
    public final Class targetClass;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // After a failed load the owner holds no ad.
        owner.interstitialAd = null;
        AdManager.startActivityClearTop(owner, targetClass);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        owner.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        // Shown only while the owner is at least STARTED, so no ad appears over a stopped screen.
        // adShowing is set either way.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
            owner.interstitialAd.show(owner);
        }
        owner.interstitialAd.setFullScreenContentCallback(new FallbackFullScreenCallback(this));
    }

    public FallbackAdLoadListener(StartMainActivity activity, Class targetClass) {
        super();
        this.owner = activity;
        this.targetClass = targetClass;
    }
}
