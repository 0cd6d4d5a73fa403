/*
 * Handles the full-screen events of the interstitial from DownloaderStatusActivityView's
 * OpenAdCallback path. Both dismissal and a failed show end with startActivityClearTop to
 * host.targetClass. Only dismissal, run on the UI thread, first zeroes the shared AdCounters.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DownloaderStatusFullScreenCallback extends FullScreenContentCallback {
    public final DownloaderStatusActivityView.OpenAdCallback host;

    public DownloaderStatusFullScreenCallback(DownloaderStatusActivityView.OpenAdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                // adShowing goes false only on this path; a failed show leaves the flag unchanged.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Counters are cleared before startActivityClearTop, so later ad limit checks
                // begin at zero.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // No reset here: same target as onAdDismissedFullScreenContent(), and the counters keep their values.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the field on show means the activity keeps no reference to an ad that has
        // already been displayed.
        host.activity.interstitialAd = null;
    }
}
