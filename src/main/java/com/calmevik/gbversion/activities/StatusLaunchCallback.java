/*
 * Handles full-screen ad events for StatusActivity.DialogAdCallback, which supplies the dialog,
 * the outer activity and targetClass. Each state change it makes is either on outer or in the
 * static AdCounters, which the other ad callbacks also write. Showing the ad nulls
 * outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class StatusLaunchCallback extends FullScreenContentCallback {
    public final StatusActivity.DialogAdCallback owner;

    public StatusLaunchCallback(StatusActivity.DialogAdCallback owner) {
        this.owner = owner;
    }

    /**
     * The dialog is dismissed first, then openWithAd runs. Completion instead resets the
     * counters and uses a clear-top start.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.dialog.dismiss();
        this.owner.outer.openWithAd(this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reset is posted through runOnUiThread together with the start, so both happen on the
        // main thread, the reset first.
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
        // The activity's reference is cleared as soon as the ad is on screen, not when it closes.
        this.owner.outer.interstitialAd = null;
    }
}
