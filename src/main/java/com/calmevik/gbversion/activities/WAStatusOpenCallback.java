package com.calmevik.gbversion.activities;

import callbacks.UiTaskCallback;
import errors.AdError;
import app.ads.AdManager;
import counters.AdCounters;

public final class WAStatusOpenCallback extends UiTaskCallback {
    public final WAStatusActivity.AdCallback owner;

    public WAStatusOpenCallback(WAStatusActivity.AdCallback tmp) {
        this.owner = tmp;
    }

    /**
     * There is no dialog to dismiss. Failure goes straight to the clear-top start and keeps the
     * counters.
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

    /**
     * Nulling outer.loadedAd means the activity no longer refers to the closed ad.
     */
    @Override
    public void onClosed() {
        this.owner.outer.loadedAd = null;
    }
}
