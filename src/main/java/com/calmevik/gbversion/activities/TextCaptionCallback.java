package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.TextCaptionActivityView.DialogAdCallback;

import callbacks.UiTaskCallback;
import counters.AdCounters;
import errors.AdError;

/**
 * Ad callback for the caption dialog. Both outcomes open targetClass carrying the caption.
 */
public final class TextCaptionCallback extends UiTaskCallback {
    public final DialogAdCallback owner;

    public TextCaptionCallback(DialogAdCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onSuccess() {
        // On the UI thread, counters reset first so the next ad count starts fresh, then the
        // caption screen opens.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                DialogAdCallback holder = owner;
                holder.activity.startCaptionActivity(holder.activity, holder.targetClass, holder.caption);
            }
        });
    }

    @Override
    public final void onFailure(AdError error) {
        // The dialog is dismissed before the fallback, so it does not remain over the next screen.
        owner.dialog.dismiss();
        DialogAdCallback holder = owner;
        holder.activity.openWithInterstitial(holder.targetClass, holder.caption);
    }

    @Override
    public final void onClosed() {
        owner.activity.interstitialAd = null;
    }
}
