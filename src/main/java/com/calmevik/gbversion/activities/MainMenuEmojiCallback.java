/*
 * Moves from the emoji main menu to a target screen around an interstitial, using the activity and
 * target class held by the owning callback. Closing the ad resets the shared ad counters and then
 * calls AdManager.startActivityClearTop. A failed show makes the same call without the reset. A
 * shown ad clears the activity's interstitial field.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.MainMenuEmojiActivityView.OpenAdCallback;

import app.ads.AdManager;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MainMenuEmojiCallback extends FullScreenContentCallback {
    public final OpenAdCallback owner;

    public MainMenuEmojiCallback(OpenAdCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The reset must run before navigation, and both run on the UI thread in that order.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                OpenAdCallback holder = owner;
                AdManager.startActivityClearTop(holder.activity, holder.targetClass);
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        OpenAdCallback holder = owner;
        // No dialog is dismissed on this path, and the counters are left unchanged.
        AdManager.startActivityClearTop(holder.activity, holder.targetClass);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The interstitial is single-use, so it is released as soon as it appears.
        owner.activity.interstitialAd = null;
    }
}
