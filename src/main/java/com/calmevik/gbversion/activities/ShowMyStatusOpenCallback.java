/*
 * Handles full-screen ad events for ShowMyStatusActivity.StatusAdCallback, which has no dialog.
 * Failure and dismissal both start targetClass from outer via AdManager.startActivityClearTop, so
 * the user moves on regardless of the ad outcome. Only dismissal resets adShowing, adCount and
 * clickCount, and it does so on the UI thread before the start. Showing the ad nulls
 * outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class ShowMyStatusOpenCallback extends FullScreenContentCallback {
    public final ShowMyStatusActivity.StatusAdCallback owner;

    public ShowMyStatusOpenCallback(ShowMyStatusActivity.StatusAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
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
