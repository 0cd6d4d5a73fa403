/*
 * Reacts to the full-screen events of an interstitial started through the mirror screen's
 * AdCallback, reading the activity and target class from that host. When the ad appears, the
 * activity's interstitialAd is cleared. Dismissal resets the shared AdCounters before navigating.
 * A show failure navigates at once, so both outcomes end on the same target class.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TextMirrorFullScreenCallback extends FullScreenContentCallback {
    public final TextMirrorActivityView.AdCallback host;

    public TextMirrorFullScreenCallback(TextMirrorActivityView.AdCallback host) {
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
                // Reset precedes navigation, so the destination sees adShowing false and zero
                // counts.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Reaches the same target as onAdDismissedFullScreenContent() but leaves the counters untouched.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad is on screen; a later read finds null.
        host.activity.interstitialAd = null;
    }
}
