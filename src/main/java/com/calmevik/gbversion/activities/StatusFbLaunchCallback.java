/*
 * Handles full-screen ad events for StatusFbActivityView's dialog flow. Failure dismisses the
 * owner's dialog and hands targetClass to outer.openWithAd. Dismissal resets the shared AdCounters
 * on the UI thread and calls outer.launchActivity(outer, targetClass). Showing the ad clears
 * outer.interstitialAd, and only dismissal touches the counters.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class StatusFbLaunchCallback extends FullScreenContentCallback {
    public final StatusFbActivityView.DialogAdCallback owner;

    public StatusFbLaunchCallback(StatusFbActivityView.DialogAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.dialog.dismiss();
        this.owner.outer.openWithAd(this.owner.targetClass);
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
