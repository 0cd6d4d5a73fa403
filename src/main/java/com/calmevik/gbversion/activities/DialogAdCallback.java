package com.calmevik.gbversion.activities;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import counters.AdCounters;

/**
 * Load callback for openActivityWithDialogAd. It dismisses the waiting dialog on both outcomes.
 */
public final class DialogAdCallback extends InterstitialAdLoadCallback {
    public final NumberMainActivity host;
    public final Dialog dialog;
    public final Class targetActivity;
    public final int position;
    public final String text;

    public DialogAdCallback(final NumberMainActivity activity,
                     Dialog dialog,
                     Class targetActivity,
                     int position,
                     String text) {
        this.host = activity;
        this.dialog = dialog;
        this.targetActivity = targetActivity;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        host.interstitialAd = null;
        dialog.dismiss();
        // Retries with the other ad unit. If that load also fails, AdCallback opens the target
        // directly.
        host.openActivityWithAd(targetActivity, position, text);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        host.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // The ad is shown only while the host is at least STARTED. On success this method opens no
        // activity.
        if(host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
            host.interstitialAd.show(host);
        }
        host.interstitialAd.setFullScreenContentCallback(new NumberMainListener(this));
    }
}
