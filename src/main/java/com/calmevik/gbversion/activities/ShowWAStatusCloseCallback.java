package com.calmevik.gbversion.activities;

import callbacks.UiTaskCallback;
import errors.AdError;
import state.AdCounters;

public final class ShowWAStatusCloseCallback extends UiTaskCallback {
    public final ShowWAStatusActivity.AdCallback owner;

    public ShowWAStatusCloseCallback(ShowWAStatusActivity.AdCallback tmp) {
        this.owner = tmp;
    }

    /**
     * Failure finishes the screen at once. Only the completion path resets AdCounters before
     * finishing.
     */
    @Override
    public void onFailed(AdError tmp) {
        this.owner.outer.finish();
    }

    @Override
    public void onComplete() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adInProgress = false;
                AdCounters.clickCount = 0;
                AdCounters.actionCount = 0;
                owner.outer.finish();
            }
        });
    }

    /**
     * Close only drops the ad reference. Finishing comes from the other callbacks.
     */
    @Override
    public void onClosed() {
        this.owner.outer.interstitialAd = null;
    }
}
