/*
 * Handles full-screen ad events for MainHomeActivityView.MainHomeAdCallback. Whether the ad fails
 * to show or is dismissed, targetClass is started from outer through
 * AdManager.startActivityClearTop. The dismissal path first resets AdCounters, setting adShowing
 * to false and both counts to 0. On show, outer.interstitialAd is cleared.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class MainHomeOpenCallback extends FullScreenContentCallback {
    public final MainHomeActivityView.MainHomeAdCallback owner;

    public MainHomeOpenCallback(MainHomeActivityView.MainHomeAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike dismissal, this start is not wrapped in runOnUiThread and leaves the counters
        // alone.
        AdManager.startActivityClearTop(this.owner.outer, this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.outer, owner.targetClass);
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
