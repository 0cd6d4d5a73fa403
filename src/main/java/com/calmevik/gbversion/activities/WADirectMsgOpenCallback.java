package com.calmevik.gbversion.activities;

import callbacks.UiTaskCallback;
import errors.AdError;
import app.ads.AdManager;
import counters.AdCounters;

public final class WADirectMsgOpenCallback extends UiTaskCallback {
    public final WADirectMsgActivity.DirectMsgAdCallback owner;

    public WADirectMsgOpenCallback(WADirectMsgActivity.DirectMsgAdCallback tmp) {
        this.owner = tmp;
    }

    /**
     * Failure and completion both start the target with clear-top. Only completion zeroes the
     * counters first.
     */
    @Override
    public void onFailed(AdError tmp) {
        AdManager.startActivityClearTop(this.owner.outer, this.owner.targetClass);
    }

    @Override
    public void onComplete() {
        // The runnable runs on the UI thread, so the counter writes and the start happen there in
        // order.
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
        this.owner.outer.loadedAd = null;
    }
}
