/*
 * Handles the interstitial lifecycle for the status screen, using the activity, dialog and data
 * held by the owning holder. Dismissal resets the shared ad counters and opens the data with
 * openScreen. A failed show closes the dialog and tries again through showInterstitialThenOpen. A
 * shown ad clears the activity's interstitial field.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.StatusInstaActivityView.StatusInstaCallbackHolder;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class StatusInstaCallback extends FullScreenContentCallback {
    public final StatusInstaCallbackHolder owner;

    public StatusInstaCallback(StatusInstaCallbackHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The reset and openScreen run in order on the UI thread, so the next screen starts with
        // zeroed counters.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                StatusInstaCallbackHolder holder = owner;
                holder.activity.openScreen(holder.activity, holder.data);
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The dialog is closed before the retry begins, so two dialogs are not left stacked.
        owner.dialog.dismiss();
        StatusInstaCallbackHolder holder = owner;
        holder.activity.showInterstitialThenOpen(holder.data);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The interstitial can be shown once, so its reference is dropped when it appears.
        owner.activity.interstitialAd = null;
    }
}
