package com.calmevik.gbversion.activities;

import callbacks.UiTaskCallback;
import errors.AdError;
import app.ads.AdManager;
import counters.AdCounters;

public final class StatusLaunchCallback extends UiTaskCallback {
    public final StatusActivity.DialogAdCallback owner;

    public StatusLaunchCallback(StatusActivity.DialogAdCallback tmp) {
        this.owner = tmp;
    }

    /**
     * The dialog is dismissed first, then openWithAd runs. Completion instead resets the
     * counters and uses a clear-top start.
     */
    @Override
    public void onFailed(AdError tmp) {
        this.owner.dialog.dismiss();
        this.owner.outer.openWithAd(this.owner.targetClass);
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
     * This clears the ad reference only. Navigation is driven by onComplete and onFailed.
     */
    @Override
    public void onClosed() {
        this.owner.outer.interstitialAd = null;
    }
}
