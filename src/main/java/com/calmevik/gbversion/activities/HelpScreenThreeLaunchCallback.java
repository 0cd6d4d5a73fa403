/*
 * Reacts to the three outcomes of a full-screen ad shown from a HelpScreenThreeActivityView dialog
 * flow, always acting through the owner's outer activity and targetClass. Showing the ad clears
 * outer.interstitialAd. Dismissal resets the shared AdCounters and opens the target. Failure
 * dismisses the owner's dialog and hands targetClass back to outer.showAdThenOpen.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class HelpScreenThreeLaunchCallback extends FullScreenContentCallback {
    public final HelpScreenThreeActivityView.DialogAdCallback owner;

    public HelpScreenThreeLaunchCallback(HelpScreenThreeActivityView.DialogAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The dialog is closed before showAdThenOpen runs, and AdCounters are left as they were on
        // this path.
        this.owner.dialog.dismiss();
        this.owner.outer.showAdThenOpen(this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The counter reset and the navigation are posted to the UI thread, and the reset is done
        // before openActivity.
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.outer.openActivity(owner.targetClass);
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
