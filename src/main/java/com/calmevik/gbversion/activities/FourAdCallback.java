package com.calmevik.gbversion.activities;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import counters.AdCounters;

/**
 * Load result for loadAdThenNavigate. On failure, target is opened through navigateTo.
 */
public final class FourAdCallback extends InterstitialAdLoadCallback {
    public final HelpScreenFourActivityView outer;
    public final Class target;

    public FourAdCallback(HelpScreenFourActivityView outer, Class target) {
        super();
        this.outer = outer;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        HelpScreenFourActivityView activity = this.outer;
        activity.interstitialAd = ad;
        // Set on load, even when the ad is not shown below.
        AdCounters.adShowing = true;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.outer.interstitialAd.show(this.outer);
        }

        // Attached after the show call, and also when the ad was not shown because the activity
        // was below STARTED.
        this.outer.interstitialAd.setFullScreenContentCallback(new HelpScreenFourCCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        this.outer.interstitialAd = null;
        // Navigating through navigateTo here still stores the IS_GUIDE flag.
        this.outer.navigateTo(this.target);
    }
}
