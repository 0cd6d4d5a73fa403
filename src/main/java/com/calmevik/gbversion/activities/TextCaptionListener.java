/*
 * Handles full-screen events for the interstitial that TextCaptionActivityView shows before
 * opening a caption screen. owner keeps targetClass and caption for that navigation and
 * owner.owner is the activity; the activity drops its interstitialAd once the ad is visible.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with TextCaptionActivityView.AdCallback. Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() end in startCaptionActivity
 * with the same caption, and onAdDismissedFullScreenContent() first zeroes the counters so thresholds count from 0 again.
 */
public final class TextCaptionListener extends FullScreenContentCallback {
    public final TextCaptionActivityView.AdCallback owner;

    public TextCaptionListener(TextCaptionActivityView.AdCallback adCallback) {
        owner = adCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show skips the ad and still opens the caption screen, leaving adShowing and the
        // counters unchanged.
        owner.owner.startCaptionActivity(owner.owner, owner.targetClass, owner.caption);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reset runs first inside the posted Runnable, so the caption screen starts
                // with adShowing already false.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.owner.startCaptionActivity(owner.owner, owner.targetClass, owner.caption);
            }
        });
    }
}
