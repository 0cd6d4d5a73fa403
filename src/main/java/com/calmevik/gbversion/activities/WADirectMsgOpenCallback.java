/*
 * Handles full-screen ad events for WADirectMsgActivity.DirectMsgAdCallback, which has no dialog.
 * Failure and dismissal both start targetClass from outer via AdManager.startActivityClearTop.
 * Only dismissal resets adShowing, adCount and clickCount, posted to the UI thread ahead of the
 * start. Showing the ad clears outer.loadedAd, the field this activity uses for its ad.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class WADirectMsgOpenCallback extends FullScreenContentCallback {
    public final WADirectMsgActivity.DirectMsgAdCallback owner;

    public WADirectMsgOpenCallback(WADirectMsgActivity.DirectMsgAdCallback owner) {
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

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.loadedAd = null;
    }
}
