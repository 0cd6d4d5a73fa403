/*
 * Reacts to the full-screen events of the fallback back-button interstitial loaded by closeScreen,
 * reaching the activity through its TiktikStatusAdCallback host. When the ad appears, the
 * activity's interstitialAd is cleared. Dismissal resets the shared AdCounters and finishes the
 * screen. A show failure finishes the screen at once, since no further ad unit is tried.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TiktikStatusFullScreenCallback extends FullScreenContentCallback {
    public final TiktikStatusActivity.TiktikStatusAdCallback host;

    public TiktikStatusFullScreenCallback(TiktikStatusActivity.TiktikStatusAdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then close the screen
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Counters are zeroed before finish(), so ad limit checks afterwards start over.
                host.activity.finish();
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Finishes as onAdDismissedFullScreenContent() does, but without resetting adShowing or the counters.
        host.activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // After this the activity no longer references the ad on screen.
        host.activity.interstitialAd = null;
    }
}
