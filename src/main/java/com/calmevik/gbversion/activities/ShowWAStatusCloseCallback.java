/*
 * Ends the ShowWAStatusActivity screen after a full-screen ad instead of opening another one.
 * Failure calls outer.finish() at once. Dismissal resets the shared AdCounters on the UI thread
 * and then finishes. Showing the ad clears outer.interstitialAd, so the activity holds no
 * reference to an ad that is already displayed.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class ShowWAStatusCloseCallback extends FullScreenContentCallback {
    public final ShowWAStatusActivity.FinishingAdLoadCallback owner;

    public ShowWAStatusCloseCallback(ShowWAStatusActivity.FinishingAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.outer.finish();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.outer.finish();
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
