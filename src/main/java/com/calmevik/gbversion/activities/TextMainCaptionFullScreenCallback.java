/*
 * Reacts to the full-screen events of an interstitial started through the caption screen's
 * CaptionAdCallback, reading the activity and target class from that host. When the ad appears,
 * the activity's interstitialAd is cleared. Dismissal resets the shared AdCounters and then
 * navigates. A show failure navigates straight away with startActivityClearTop, so every outcome
 * of a shown ad ends on the same target class.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TextMainCaptionFullScreenCallback extends FullScreenContentCallback {
    /**
     * Supplies activity and targetClass to all three callbacks; it is fixed at construction.
     */
    public final TextMainCaptionActivityView.CaptionAdCallback host;

    public TextMainCaptionFullScreenCallback(TextMainCaptionActivityView.CaptionAdCallback host) {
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
                // Zeroing precedes startActivityClearTop, so the destination sees cleared ad
                // counters.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Goes to the same target as onAdDismissedFullScreenContent() without resetting adShowing or the counters.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Later readers of interstitialAd must expect null.
        host.activity.interstitialAd = null;
    }
}
