package com.calmevik.gbversion.activities;

import callbacks.UiTaskCallback;
import errors.AdError;
import app.ads.AdManager;
import counters.AdCounters;

public final class HelpScreenTwoOpenCallback extends UiTaskCallback {
    public final HelpScreenTwoActivityView.AdCallback owner;

    public HelpScreenTwoOpenCallback(HelpScreenTwoActivityView.AdCallback tmp) {
        this.owner = tmp;
    }

    /**
     * This is the same clear-top destination as onComplete, but AdCounters are not reset.
     */
    @Override
    public void onFailed(AdError tmp) {
        AdManager.startActivityClearTop(this.owner.outer, this.owner.targetClass);
    }

    @Override
    public void onComplete() {
        // This is posted to the UI thread so the reset and the activity start run together there.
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
