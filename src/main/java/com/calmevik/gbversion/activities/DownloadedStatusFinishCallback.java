/*
 * Closes the host activity when the interstitial is dismissed or fails to show. Showing the ad
 * clears the activity's interstitialAd field. Dismissal also resets the static AdCounters flag and
 * counts on the UI thread before calling finish().
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DownloadedStatusFinishCallback extends FullScreenContentCallback {
    public final DownloadedStatusPlayerActivityView.AdCallback host;

    public DownloadedStatusFinishCallback(DownloadedStatusPlayerActivityView.AdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then close the screen
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                // Clearing adShowing and both counts here means the next threshold check starts
                // from zero.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                host.activity.finish();
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Finishes like onAdDismissedFullScreenContent() but skips the counter reset.
        host.activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Dropped once displayed, because a shown interstitial cannot be shown again.
        host.activity.interstitialAd = null;
    }
}
