package com.calmevik.gbversion.activities;

import callbacks.UiTaskCallback;
import errors.AdError;
import counters.AdCounters;

public final class StatusFbRouteCallback extends UiTaskCallback {
    public final StatusFbActivityView.AdCallback owner;

    public StatusFbRouteCallback(StatusFbActivityView.AdCallback tmp) {
        this.owner = tmp;
    }

    /**
     * Failure launches the same target as completion but keeps AdCounters as they were.
     */
    @Override
    public void onFailed(AdError tmp) {
        this.owner.outer.launchActivity(this.owner.outer, this.owner.targetClass);
    }

    @Override
    public void onComplete() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.outer.launchActivity(owner.outer, owner.targetClass);
            }
        });
    }

    /**
     * Close only clears the ad field.
     */
    @Override
    public void onClosed() {
        this.owner.outer.interstitialAd = null;
    }
}
