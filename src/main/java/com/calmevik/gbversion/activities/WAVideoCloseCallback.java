package com.calmevik.gbversion.activities;

import callbacks.UiTaskCallback;
import errors.AdError;
import counters.AdCounters;

public final class WAVideoCloseCallback extends UiTaskCallback {
    public final WA_VideoView.AdCallback owner;

    public WAVideoCloseCallback(WA_VideoView.AdCallback tmp) {
        this.owner = tmp;
    }

    /**
     * Failure finishes immediately. The completion path zeroes the counters first.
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
                AdCounters.clickCount = 0;
                AdCounters.adCount = 0;
                owner.outer.finish();
            }
        });
    }

    /**
     * Only the ad reference is cleared. Finishing is left to the other callbacks.
     */
    @Override
    public void onClosed() {
        this.owner.outer.interstitialAd = null;
    }
}
