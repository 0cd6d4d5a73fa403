/*
 * Reacts to full-screen events for the dialog-backed interstitial of NumberMainActivity. owner
 * holds the dialog plus the arguments of the pending navigation (targetClass, position,
 * searchQuery), so each exit path repeats that navigation unchanged; owner.owner is the activity
 * whose interstitialAd is cleared once the ad shows.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with NumberMainActivity.DialogAdCallback. onAdFailedToShowFullScreenContent() closes the dialog and retries through
 * openActivityWithAd. onAdDismissedFullScreenContent() zeroes the counters, then calls openActivity with the saved position and
 * searchQuery.
 */
public final class NumberMainListener extends FullScreenContentCallback {
    public final NumberMainActivity.DialogAdCallback owner;

    public NumberMainListener(NumberMainActivity.DialogAdCallback dialogAdCallback) {
        owner = dialogAdCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.dialog.dismiss();
        // The retry carries position and searchQuery through unchanged; for example position 4 and
        // query "abc" reach openActivityWithAd as 4 and "abc".
        owner.owner.openActivityWithAd(owner.targetClass, owner.position, owner.searchQuery);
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
