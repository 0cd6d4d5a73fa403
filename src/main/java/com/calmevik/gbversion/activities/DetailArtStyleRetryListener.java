package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;

/**
 * Paired with DetailArtStyleActivityView.InterstitialAdCallback, which has no dialog. f() opens
 * targetClass directly, and e() zeroes the counters on the UI thread before opening it.
 */
public final class DetailArtStyleRetryListener extends l.c_2 {
    public final DetailArtStyleActivityView.InterstitialAdCallback owner;

    public DetailArtStyleRetryListener(DetailArtStyleActivityView.InterstitialAdCallback interstitialAdCallback) {
        owner = interstitialAdCallback;
    }

    @Override
    public void f(j7.a_2 adError) {
        AdManager.startActivityClearTop(owner.owner, owner.targetClass);
    }

    @Override
    public void g() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public void e() {
        owner.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.owner, owner.targetClass);
            }
        });
    }
}
