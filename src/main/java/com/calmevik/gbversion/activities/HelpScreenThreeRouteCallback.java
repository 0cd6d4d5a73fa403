/*
 * Handles full-screen ad events for HelpScreenThreeActivityView.AdCallback, which carries no
 * dialog. Failure and dismissal both end in outer.openActivity(targetClass), so the target opens
 * either way. Only dismissal resets the shared AdCounters first. Showing the ad clears
 * outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class HelpScreenThreeRouteCallback extends FullScreenContentCallback {
    public final HelpScreenThreeActivityView.AdCallback owner;

    public HelpScreenThreeRouteCallback(HelpScreenThreeActivityView.AdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // No counters are touched here, so adShowing keeps whatever value it had before the show
        // attempt.
        this.owner.outer.openActivity(this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.outer.openActivity(owner.targetClass);
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Drops the activity's reference to the ad once the SDK reports it on screen.
        this.owner.outer.interstitialAd = null;
    }
}
