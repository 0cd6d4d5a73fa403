package com.calmevik.gbversion.activities;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdManager;
import counters.AdCounters;

/**
 * Load result for navigateTo. On failure, target is started directly with no further ad attempt.
 */
public final class OneAdCallback extends InterstitialAdLoadCallback {
    public final HelpScreenOneActivityView outer;
    public final Class target;

    public OneAdCallback(HelpScreenOneActivityView outer, Class target) {
        super();
        this.outer = outer;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        HelpScreenOneActivityView activity = this.outer;
        activity.interstitialAd = ad;
        // Set on load, even when showing is skipped below.
        AdCounters.adShowing = true;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.outer.interstitialAd.show(this.outer);
        }

        // The full-screen callback is attached whether or not show() ran.
        this.outer.interstitialAd.setFullScreenContentCallback(new HelpScreenOneCCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        HelpScreenOneActivityView activity = this.outer;
        activity.interstitialAd = null;
        // Uses startActivityClearTop rather than navigateTo, so a failed load ends the ad chain
        // instead of requesting again.
        AdManager.startActivityClearTop(activity, target);
    }
}
