/*
 * Sends the user to host.targetClass through AdManager.startActivityClearTop when the interstitial
 * is dismissed or fails to show. The host's activity field ties this callback to that activity's
 * interstitialAd. Dismissal also resets the static AdCounters state, and it runs that reset on the
 * UI thread before navigating.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DetailedEmojiStyleCallback extends FullScreenContentCallback {
    public final DetailedEmojiStyleActivityView.InterstitialLoadCallback host;

    public DetailedEmojiStyleCallback(DetailedEmojiStyleActivityView.InterstitialLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                // Zeroing both counters restarts the limits that item-click handlers compare
                // against, such as the one in NumberMainSelectCallback.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Same destination as onAdDismissedFullScreenContent(), but adShowing and the counters keep their values.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is cleared as soon as the ad appears, because an interstitial object is
        // shown only once.
        host.activity.interstitialAd = null;
    }
}
