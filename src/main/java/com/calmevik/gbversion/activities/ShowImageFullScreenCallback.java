/*
 * Full-screen callback for the ad loaded by ShowImageActivity.ShowImageAdCallback; it ends the
 * image screen rather than navigating. Dismissal zeroes adShowing and both shared AdCounters, then
 * finishes the activity. A failure to show finishes it at once, and showing drops the activity's
 * stored ad.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ShowImageFullScreenCallback extends FullScreenContentCallback {
    public final ShowImageActivity.ShowImageAdCallback host;

    public ShowImageFullScreenCallback(ShowImageActivity.ShowImageAdCallback host) {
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
                // Counters are reset before finish(), so later ad limit checks start from zero.
                host.activity.finish();
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Finishes like onAdDismissedFullScreenContent() but keeps adShowing and the counters unchanged.
        host.activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared when the ad appears, so the activity no longer refers to a shown ad.
        host.activity.interstitialAd = null;
    }
}
