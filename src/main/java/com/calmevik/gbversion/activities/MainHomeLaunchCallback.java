/*
 * Handles full-screen ad events for MainHomeActivityView's dialog-backed ad flow. A failed show
 * dismisses the owner's dialog and opens targetClass with outer.openActivity. A dismissed ad
 * resets the shared AdCounters on the UI thread and then uses AdManager.startActivityClearTop.
 * Once the ad is showing, outer.interstitialAd is set to null.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class MainHomeLaunchCallback extends FullScreenContentCallback {
    public final MainHomeActivityView.MainHomeDialogAdCallback owner;

    public MainHomeLaunchCallback(MainHomeActivityView.MainHomeDialogAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only this failure path touches the dialog; the dismissal path does not close it here.
        this.owner.dialog.dismiss();
        this.owner.outer.openActivity(this.owner.targetClass);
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
        this.owner.outer.interstitialAd = null;
    }
}
