/*
 * Handles full-screen ad events for WAStatusActivity.AdCallback, which has no dialog. Failure and
 * dismissal both start targetClass from outer with AdManager.startActivityClearTop, so navigation
 * does not depend on the ad outcome. Dismissal alone resets the shared AdCounters, setting
 * adShowing to false and both counts to 0, and posts that reset ahead of the start on the UI
 * thread.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class WAStatusOpenCallback extends FullScreenContentCallback {
    public final WAStatusActivity.AdCallback owner;

    public WAStatusOpenCallback(WAStatusActivity.AdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.startActivityClearTop(this.owner.outer, this.owner.targetClass);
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

    /**
     * Nulling outer.loadedAd means the activity no longer refers to the closed ad.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.loadedAd = null;
    }
}
