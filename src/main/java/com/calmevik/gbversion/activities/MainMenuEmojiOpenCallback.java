/*
 * Handles full-screen ad events for MainMenuEmojiActivityView's dialog open flow, using only
 * targetClass. Failure closes the owner's dialog and calls
 * outer.startActivityAfterAd(targetClass). Dismissal resets the shared AdCounters on the UI
 * thread, logs, and starts targetClass with AdManager.startActivityClearTop. Showing the ad clears
 * outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class MainMenuEmojiOpenCallback extends FullScreenContentCallback {
    public final MainMenuEmojiActivityView.DialogOpenAdCallback owner;

    public MainMenuEmojiOpenCallback(MainMenuEmojiActivityView.DialogOpenAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.dialog.dismiss();
        // AdCounters are not reset when the ad fails to show.
        this.owner.outer.startActivityAfterAd(this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                Log.d("FINNYYY", "run: ");
                // This clear-top start differs from the failure path, which goes through
                // startActivityAfterAd instead.
                AdManager.startActivityClearTop(owner.outer, owner.targetClass);
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
