/*
 * Handles full-screen ad events for WAStatusActivty's dialog flow. Failure dismisses the owner's
 * dialog and passes targetClass to outer.showInterstitialThen. Dismissal resets the shared
 * AdCounters on the UI thread and calls outer.launchActivity(outer, targetClass). Showing the ad
 * nulls outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class WAStatusActivtyLaunchCallback extends FullScreenContentCallback {
    public final WAStatusActivty.DialogAdCallback owner;

    public WAStatusActivtyLaunchCallback(WAStatusActivty.DialogAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.dialog.dismiss();
        // AdCounters stay as they were on this path.
        this.owner.outer.showInterstitialThen(this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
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

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
