package com.calmevik.gbversion.activities;

import callbacks.UiTaskCallback;
import errors.AdError;
import counters.AdCounters;

public final class ShowWAStatusCloseCallback extends UiTaskCallback {
    public final ShowWAStatusActivity.FinishingAdLoadCallback owner;

    public ShowWAStatusCloseCallback(ShowWAStatusActivity.FinishingAdLoadCallback tmp) {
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
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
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
