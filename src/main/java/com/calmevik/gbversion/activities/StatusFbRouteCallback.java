/*
 * Handles full-screen ad events for StatusFbActivityView.AdCallback, which has no dialog. Failure
 * and dismissal both end in outer.launchActivity(outer, targetClass), so the target opens on
 * either outcome. Dismissal first resets adShowing, adCount and clickCount on the UI thread. When
 * the ad shows, outer.interstitialAd is set to null.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class StatusFbRouteCallback extends FullScreenContentCallback {
    public final StatusFbActivityView.AdCallback owner;

    public StatusFbRouteCallback(StatusFbActivityView.AdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.outer.launchActivity(this.owner.outer, this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.outer.launchActivity(owner.outer, owner.targetClass);
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
