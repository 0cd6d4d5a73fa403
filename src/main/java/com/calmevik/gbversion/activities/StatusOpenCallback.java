/*
 * Handles full-screen ad events for StatusActivity.AdCallback, which has no dialog. Failure and
 * dismissal both start targetClass from outer using AdManager.startActivityClearTop. Only
 * dismissal first resets the shared AdCounters, and it does so on the UI thread. Showing the ad
 * clears outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class StatusOpenCallback extends FullScreenContentCallback {
    public final StatusActivity.AdCallback owner;

    public StatusOpenCallback(StatusActivity.AdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure leaves adShowing, adCount and clickCount at their current values.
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
