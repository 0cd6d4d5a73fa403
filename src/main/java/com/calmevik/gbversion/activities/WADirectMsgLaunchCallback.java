/*
 * Handles full-screen ad events for WADirectMsgActivity's dialog flow. Failure closes the owner's
 * dialog and calls outer.navigateTo(targetClass). Dismissal resets the shared AdCounters on the UI
 * thread and starts targetClass with AdManager.startActivityClearTop. This activity keeps its ad
 * in outer.loadedAd rather than interstitialAd, and that field is cleared on show.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class WADirectMsgLaunchCallback extends FullScreenContentCallback {
    public final WADirectMsgActivity.DirectMsgAdCallbackWithDialog owner;

    public WADirectMsgLaunchCallback(WADirectMsgActivity.DirectMsgAdCallbackWithDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.dialog.dismiss();
        this.owner.outer.navigateTo(this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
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
        this.owner.outer.loadedAd = null;
    }
}
