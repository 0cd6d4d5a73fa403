/*
 * Handles full-screen ad events for WAStatusActivity's dialog flow, which keeps its ad in
 * outer.loadedAd. Dismissal posts to the UI thread a reset of the shared AdCounters followed by
 * AdManager.startActivityClearTop(outer, targetClass). Failure and dismissal therefore open the
 * target by different routes. Showing the ad nulls outer.loadedAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class WAStatusLaunchCallback extends FullScreenContentCallback {
    public final WAStatusActivity.DialogAdCallback owner;

    public WAStatusLaunchCallback(WAStatusActivity.DialogAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The dialog is closed first, then the target opens via outer.navigateTo. There is no
        // counter reset on this path.
        this.owner.dialog.dismiss();
        this.owner.outer.navigateTo(this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.outer, owner.targetClass);
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The field is cleared at show time, not at dismissal.
        this.owner.outer.loadedAd = null;
    }
}
