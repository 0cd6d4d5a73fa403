package com.calmevik.gbversion.activities;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import counters.AdCounters;

/**
 * Dialog-path load result for HelpScreenOneActivityView. The target is always
 * HelpScreenTwoActivityView.
 */
public final class OneDialogAdCallback extends InterstitialAdLoadCallback {
    public final HelpScreenOneActivityView outer;
    public final Dialog dialog;
    public final Class target;

    public OneDialogAdCallback(HelpScreenOneActivityView outer, Dialog dialog) {
        super();
        this.outer = outer;
        this.dialog = dialog;
        this.target = HelpScreenTwoActivityView.class;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        HelpScreenOneActivityView activity = this.outer;
        activity.interstitialAd = ad;
        // Set on load, even when the lifecycle check skips showing.
        AdCounters.adShowing = true;
        this.dialog.dismiss();
        // Shown only when the activity is at least STARTED. Otherwise the ad stays in
        // interstitialAd.
        if (this.outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.outer.interstitialAd.show(this.outer);
        }

        this.outer.interstitialAd.setFullScreenContentCallback(new HelpScreenOneBCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        this.outer.interstitialAd = null;
        this.dialog.dismiss();
        // navigateTo tries the getInterOtherAdUnit interstitial next. A failed load here therefore
        // leads to one more ad request before HelpScreenTwoActivityView opens, unless ads are
        // unavailable.
        this.outer.navigateTo(this.target);
    }
}
