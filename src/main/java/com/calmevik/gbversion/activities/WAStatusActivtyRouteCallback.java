/*
 * Handles full-screen ad events for WAStatusActivty.AdCallback, a flow with no dialog. Either
 * outcome, failure or dismissal, ends in outer.launchActivity(outer, targetClass). Dismissal first
 * sets adShowing to false and adCount and clickCount to 0 on the UI thread. When the ad appears,
 * outer.interstitialAd is cleared.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class WAStatusActivtyRouteCallback extends FullScreenContentCallback {
    public final WAStatusActivty.AdCallback owner;

    public WAStatusActivtyRouteCallback(WAStatusActivty.AdCallback owner) {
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
