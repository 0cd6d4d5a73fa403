/*
 * Handles the full-screen events of the interstitial from HelpScreenFourActivityView's
 * FourAdCallback path. Dismissal and a failed show both end in navigateTo for host.targetClass,
 * and dismissal first zeroes the shared AdCounters on the UI thread.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class HelpScreenFourFullScreenCallback extends FullScreenContentCallback {
    public final HelpScreenFourActivityView.FourAdCallback host;

    public HelpScreenFourFullScreenCallback(HelpScreenFourActivityView.FourAdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                // adShowing is cleared here and nowhere else in this class.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Counters are cleared before navigateTo, so later ad limit checks start at zero.
                host.activity.navigateTo(host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Same navigateTo as onAdDismissedFullScreenContent(), but the counters are not reset.
        host.activity.navigateTo(host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Nulling the field on display leaves the activity without a reference to the shown ad.
        host.activity.interstitialAd = null;
    }
}
