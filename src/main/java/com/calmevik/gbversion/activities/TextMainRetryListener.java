/*
 * Listener for TextMainActivity's interstitial when no dialog is shown. Both exit paths hand
 * startWithExtras the position and searchText held in owner, so the next screen gets the same item
 * either way, and the activity's interstitialAd is cleared once the ad is on screen.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with TextMainActivity.TextAdCallback, which has no dialog. Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() call
 * startWithExtras with the same position and searchText, and onAdDismissedFullScreenContent() first zeroes the counters.
 */
public final class TextMainRetryListener extends FullScreenContentCallback {
    public final TextMainActivity.TextAdCallback owner;

    public TextMainRetryListener(TextMainActivity.TextAdCallback textAdCallback) {
        owner = textAdCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failing to show skips any retry and opens the screen at once with the counters
        // untouched.
        owner.owner.startWithExtras(owner.owner, owner.targetClass, owner.position, owner.searchText);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Posted to the UI thread; the counters are reset before startWithExtras runs, so any
        // threshold check after it starts from 0.
        owner.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.owner.startWithExtras(owner.owner, owner.targetClass, owner.position, owner.searchText);
            }
        });
    }
}
