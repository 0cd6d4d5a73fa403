/*
 * Handles full-screen ad events for HelpScreenTwoActivityView's dialog flow. Failure closes the
 * owner's dialog and calls outer.openActivity. Dismissal resets AdCounters and starts targetClass
 * through AdManager.startActivityClearTop, so the two paths open the target by different routes.
 * Showing the ad clears outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class HelpScreenTwoLaunchCallback extends FullScreenContentCallback {
    public final HelpScreenTwoActivityView.DialogAdCallback owner;

    public HelpScreenTwoLaunchCallback(HelpScreenTwoActivityView.DialogAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The dialog is dismissed before navigation, and the counters stay untouched when the ad
        // fails to show.
        this.owner.dialog.dismiss();
        this.owner.outer.openActivity(this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Posting through runOnUiThread puts the counter reset and the activity start on the main
        // thread, in that order.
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
