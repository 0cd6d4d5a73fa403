package com.calmevik.gbversion.activities;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import counters.AdCounters;

/**
 * The target is fixed to NumberMainActivity. On failure the dialog is dismissed and openActivity
 * tries the other unit. If that also fails, StyleAdCallback starts the target directly.
 */
public final class StyleDialogAdCallback extends InterstitialAdLoadCallback {
    public final NumberStyleDetailActivity host;
    public final Dialog dialog;
    public final Class targetActivity = NumberMainActivity.class;


    public StyleDialogAdCallback(final NumberStyleDetailActivity activity, final Dialog dialog) {
        this.host = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        host.interstitialAd = null;
        dialog.dismiss();
        host.openActivity(targetActivity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        host.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // The ad is shown only while the host is at least STARTED. No navigation starts here.
        if(host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
            host.interstitialAd.show(host);
        }
        host.interstitialAd.setFullScreenContentCallback(new NumberStyleDetailBCallback(this));
    }
}
