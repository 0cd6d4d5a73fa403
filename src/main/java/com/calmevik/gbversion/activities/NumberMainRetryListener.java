/*
 * Listener for NumberMainActivity's interstitial shown without a dialog. It reuses the position
 * and searchQuery saved in owner, so the next screen gets the same arguments whether the ad failed
 * to appear or was closed, and the activity's interstitialAd is cleared as soon as the ad is
 * displayed.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with NumberMainActivity.AdCallback, which has no dialog. Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() call
 * openActivity with the same position and searchQuery, and onAdDismissedFullScreenContent() first zeroes the counters.
 */
public final class NumberMainRetryListener extends FullScreenContentCallback {
    public final NumberMainActivity.AdCallback owner;

    public NumberMainRetryListener(NumberMainActivity.AdCallback adCallback) {
        owner = adCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // No second load is tried on failure, and the counters stay as they were.
        owner.owner.openActivity(owner.owner, owner.targetClass, owner.position, owner.searchQuery);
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
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.owner.openActivity(owner.owner, owner.targetClass, owner.position, owner.searchQuery);
            }
        });
    }
}
