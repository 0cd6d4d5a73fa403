package com.calmevik.gbversion.activities;

import callbacks.UiTaskCallback;
import errors.AdError;
import app.ads.AdManager;
import counters.AdCounters;

/**
 * In this non-dialog variant, every outcome except onClosed ends in a clear-top start of
 * owner.targetClass.
 */
public final class ShowMyStatusOpenCallback extends UiTaskCallback {
    public final ShowMyStatusActivity.StatusAdCallback owner;

    public ShowMyStatusOpenCallback(ShowMyStatusActivity.StatusAdCallback tmp) {
        this.owner = tmp;
    }

    /**
     * Failure leaves adInProgress, clickCount and actionCount as they were.
     */
    @Override
    public void onFailed(AdError tmp) {
        AdManager.startActivityClearTop(this.owner.outer, this.owner.targetClass);
    }

    @Override
    public void onComplete() {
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
    public void onClosed() {
        this.owner.outer.interstitialAd = null;
    }
}
