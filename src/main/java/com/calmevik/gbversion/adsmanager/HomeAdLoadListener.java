/*
 * Handles the load result of the interstitial that StartMainActivity.showInterWithDialog requests
 * behind its loading dialog, with the target fixed to MainHomeActivityView. Failure closes the
 * dialog and falls back to launchWithInterstitial. Success stores the ad, sets
 * AdCounters.adShowing and attaches HomeFullScreenCallback to finish the navigation.
 */
package com.calmevik.gbversion.adsmanager;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calmevik.gbversion.activities.MainHomeActivityView;

import counters.AdCounters;

public final class HomeAdLoadListener extends InterstitialAdLoadCallback {
    public final StartMainActivity owner;
    public final Dialog dialog;
    public final Class targetClass;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.interstitialAd = null;
        dialog.dismiss();
        owner.launchWithInterstitial(targetClass);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        owner.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // Showing is skipped unless the activity is at least STARTED, so a load that finishes in
        // the background leaves the ad stored but unshown.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
            owner.interstitialAd.show(owner);
        }
        owner.interstitialAd.setFullScreenContentCallback(new HomeFullScreenCallback(this));
    }

    public HomeAdLoadListener(StartMainActivity activity, Dialog dialog) {
        super();
        this.owner = activity;
        this.dialog = dialog;
        this.targetClass = MainHomeActivityView.class;
    }
}
