/*
 * Manages the caption screen's dialog-based interstitial for the owning callback's activity,
 * target class and caption. Dismissal resets the shared ad counters and starts the target with the
 * caption. Failure closes the dialog and moves to openWithInterstitial with the same target and
 * caption. Showing clears the activity's interstitial field.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.TextCaptionActivityView.DialogAdCallback;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TextCaptionCallback extends FullScreenContentCallback {
    public final DialogAdCallback owner;

    public TextCaptionCallback(DialogAdCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Keeps the reset first and the caption screen start second, both on the UI thread.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                DialogAdCallback holder = owner;
                // The caption held by the callback is forwarded, so the next screen receives the
                // text the user chose.
                holder.activity.startCaptionActivity(holder.activity, holder.targetClass, holder.caption);
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The dialog is closed before the fallback, so it does not remain over the next attempt.
        owner.dialog.dismiss();
        DialogAdCallback holder = owner;
        holder.activity.openWithInterstitial(holder.targetClass, holder.caption);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Drops the one-shot ad once it is on screen.
        owner.activity.interstitialAd = null;
    }
}
