/*
 * Drives the stylist screen's dialog-based interstitial for the owning callback's activity and
 * target class. Dismissal resets the shared ad counters and opens the target with
 * AdManager.startActivityClearTop. Failure closes the dialog and calls startNextScreen with the
 * same target. Showing clears the activity's interstitial field.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.WaStylistActivity.DialogAdCallback;

import app.ads.AdManager;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class WaStylistCallback extends FullScreenContentCallback {
    public final DialogAdCallback owner;

    public WaStylistCallback(DialogAdCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Runs the counter reset and then the clear-top start on the UI thread.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                DialogAdCallback holder = owner;
                AdManager.startActivityClearTop(holder.activity, holder.targetClass);
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The dialog is closed before the activity's own fallback, so it does not remain on
        // screen.
        owner.dialog.dismiss();
        DialogAdCallback holder = owner;
        // Unlike the dismissal path, this routes through the activity's startNextScreen rather
        // than AdManager, and it leaves the counters unchanged.
        holder.activity.startNextScreen(holder.targetClass);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Releases the single-use interstitial once it appears.
        owner.activity.interstitialAd = null;
    }
}
