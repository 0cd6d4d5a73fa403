/*
 * Handles the full-screen events of the interstitial from HelpScreenOneActivityView's
 * OneAdCallback path. Both dismissal and a failed show open host.targetClass with
 * startActivityClearTop, and dismissal, on the UI thread, zeroes the shared AdCounters first.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class HelpScreenOneFullScreenCallback extends FullScreenContentCallback {
    public final HelpScreenOneActivityView.OneAdCallback host;

    public HelpScreenOneFullScreenCallback(HelpScreenOneActivityView.OneAdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                // This is the only place in the class that sets adShowing back to false.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Counters are cleared first, so the destination starts with both ad limits reset.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Same target as onAdDismissedFullScreenContent(); no counter reset on this path.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the field on display means a later check of interstitialAd finds no ad that has
        // already been shown.
        host.activity.interstitialAd = null;
    }
}
