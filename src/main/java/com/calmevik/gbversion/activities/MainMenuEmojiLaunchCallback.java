/*
 * Handles full-screen ad events for MainMenuEmojiActivityView's dialog launch flow, which carries
 * targetClass plus an extra value. Failure dismisses the dialog and passes both values to
 * outer.startActivityWithAd. Dismissal resets AdCounters, logs a debug line and calls
 * outer.launchIntent with outer, targetClass and extra. Showing the ad clears
 * outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class MainMenuEmojiLaunchCallback extends FullScreenContentCallback {
    public final MainMenuEmojiActivityView.DialogLaunchAdCallback owner;

    public MainMenuEmojiLaunchCallback(MainMenuEmojiActivityView.DialogLaunchAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.dialog.dismiss();
        // The extra is forwarded on both the failure and the dismissal paths, and no counters are
        // reset here.
        this.owner.outer.startActivityWithAd(this.owner.targetClass, this.owner.extra);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // This is a debug log only; it has no effect on the reset before it or the launch
                // after it.
                Log.d("FINNYYY", "run: ");
                owner.outer.launchIntent(owner.outer, owner.targetClass, owner.extra);
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
