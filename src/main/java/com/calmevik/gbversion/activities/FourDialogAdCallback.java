package com.calmevik.gbversion.activities;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import counters.AdCounters;

/**
 * Load result for the dialog path of HelpScreenFourActivityView. target is the screen to open
 * afterwards.
 */
public final class FourDialogAdCallback extends InterstitialAdLoadCallback {
    public final HelpScreenFourActivityView outer;
    public final Dialog dialog;
    public final Class target;

    public FourDialogAdCallback(HelpScreenFourActivityView outer, Dialog dialog, Class target) {
        super();
        this.outer = outer;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        HelpScreenFourActivityView activity = this.outer;
        activity.interstitialAd = ad;
        // Set as soon as the ad loads, even when the lifecycle check below skips showing it.
        AdCounters.adShowing = true;
        this.dialog.dismiss();
        // Showing is skipped unless the activity is at least STARTED. The ad stays in
        // interstitialAd either way.
        if (this.outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.outer.interstitialAd.show(this.outer);
        }

        this.outer.interstitialAd.setFullScreenContentCallback(new HelpScreenFourBCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        this.outer.interstitialAd = null;
        this.dialog.dismiss();
        // Failure falls back to the second ad unit, which navigates directly if that unit is
        // unavailable or also fails.
        outer.loadAdThenNavigate(this.target);
    }
}
