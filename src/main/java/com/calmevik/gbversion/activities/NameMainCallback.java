/*
 * Drives the name main screen's dialog-based interstitial flow for the owning callback's activity,
 * target class and position. Dismissal resets the shared ad counters and starts the target with
 * startActivityWithExtras. Failure closes the dialog and hands off to showInterstitialThenStart,
 * which makes a second attempt. Showing clears the activity's interstitial field.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.NameMainActivity.MainDialogAdCallback;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class NameMainCallback extends FullScreenContentCallback {
    public final MainDialogAdCallback owner;

    public NameMainCallback(MainDialogAdCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Keeps the counter reset and the activity start together on the UI thread, with the reset
        // first.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                MainDialogAdCallback holder = owner;
                holder.activity.startActivityWithExtras(holder.activity, holder.targetClass, holder.position);
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The dialog is closed first, so it does not stay open while showInterstitialThenStart
        // runs.
        owner.dialog.dismiss();
        MainDialogAdCallback holder = owner;
        holder.activity.showInterstitialThenStart(holder.targetClass, holder.position);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The spent single-use ad is dropped as soon as it is visible.
        owner.activity.interstitialAd = null;
    }
}
