/*
 * Full-screen callback for the ad loaded by NumberStyleDetailActivity.StyleAdCallback, reaching
 * the activity and the target class through host. Showing drops the activity's stored ad, and
 * dismissal zeroes the shared AdCounters before the target starts. A failure to show goes straight
 * to the target, so either outcome leaves this screen for host.targetClass.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class NumberStyleDetailFullScreenCallback extends FullScreenContentCallback {
    public final NumberStyleDetailActivity.StyleAdCallback host;

    public NumberStyleDetailFullScreenCallback(NumberStyleDetailActivity.StyleAdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Counters are cleared before navigating, so both ad limits count again from zero
                // afterwards.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Same target as onAdDismissedFullScreenContent(); adShowing and the counters are left as they were.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad is on screen, so the activity keeps no reference to a shown
        // ad.
        host.activity.interstitialAd = null;
    }
}
