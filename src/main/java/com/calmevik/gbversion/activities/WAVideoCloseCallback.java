/*
 * Closes the WA_VideoView screen around a full-screen ad rather than opening another activity.
 * Failure calls outer.finish() directly. Dismissal resets the shared AdCounters on the UI thread
 * and then finishes. Showing the ad clears outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class WAVideoCloseCallback extends FullScreenContentCallback {
    public final WA_VideoView.AdCallback owner;

    public WAVideoCloseCallback(WA_VideoView.AdCallback owner) {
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
                // clickCount is reset before adCount here; only the final values matter, since all
                // three are set before finish.
                AdCounters.clickCount = 0;
                AdCounters.adCount = 0;
                owner.outer.finish();
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
