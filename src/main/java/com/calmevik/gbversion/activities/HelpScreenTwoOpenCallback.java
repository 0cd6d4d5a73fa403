/*
 * Handles full-screen ad events for HelpScreenTwoActivityView.AdCallback, a flow with no dialog.
 * Failure and dismissal both start targetClass through AdManager.startActivityClearTop with outer
 * as the context, so navigation happens whatever the ad outcome. Only dismissal resets adShowing,
 * adCount and clickCount. Showing the ad clears outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class HelpScreenTwoOpenCallback extends FullScreenContentCallback {
    public final HelpScreenTwoActivityView.AdCallback owner;

    public HelpScreenTwoOpenCallback(HelpScreenTwoActivityView.AdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure skips the counter reset, so adShowing, adCount and clickCount keep their current
        // values.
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
