/*
 * Listener for an interstitial that NameStyleDetailActivity shows with no dialog. Every callback
 * that leaves the screen uses AdManager.startActivityClearTop with owner.targetClass, and the
 * activity's interstitialAd is released as soon as the ad is displayed.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with NameStyleDetailActivity.StyleAdCallback, which has no dialog. onAdFailedToShowFullScreenContent() opens targetClass
 * directly, and onAdDismissedFullScreenContent() zeroes the counters before doing the same.
 */
public final class NameStyleDetailRetryListener extends FullScreenContentCallback {
    public final NameStyleDetailActivity.StyleAdCallback owner;

    public NameStyleDetailRetryListener(NameStyleDetailActivity.StyleAdCallback adCallback) {
        owner = adCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show goes directly to the target; adShowing and the counters keep their current
        // values.
        AdManager.startActivityClearTop(owner.owner, owner.targetClass);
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
                // Posted through runOnUiThread, so the three static fields are reset on the UI
                // thread before targetClass starts.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.owner, owner.targetClass);
            }
        });
    }
}
