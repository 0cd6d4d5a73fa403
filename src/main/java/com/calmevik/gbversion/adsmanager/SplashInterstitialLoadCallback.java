/*
 * Handles the splash screen's interstitial load. A failure passes the SpleshActivity to
 * loadFallbackSplashInterstitial and then drops its ad reference. A loaded ad is stored on the
 * activity and shown if it is at least STARTED; otherwise openPermissionScreen runs instead.
 */
package com.calmevik.gbversion.adsmanager;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SpleshActivity activity;

    public SplashInterstitialLoadCallback(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        SpleshActivity.loadFallbackSplashInterstitial(activity);
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            activity.interstitialAd.show(activity);
        } else {
            activity.openPermissionScreen(); // not shown in the background: don't stay on the splash
        }
        // Attached after show(), and also when the ad was skipped.
        activity.interstitialAd.setFullScreenContentCallback(new SplashFullScreenCallback(this));
    }
}
