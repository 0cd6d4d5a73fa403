package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.WaBusinessStatusActivityView.BusinessStatusAltListener;

import callbacks.UiTaskCallback;
import counters.AdCounters;
import errors.AdError;

/**
 * Retry variant. Failure opens the screen directly, with no dialog to dismiss and no further ad
 * attempt.
 */
public final class BusinessStatusRetryCallback extends UiTaskCallback {
    public final BusinessStatusAltListener owner;

    public BusinessStatusRetryCallback(BusinessStatusAltListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onSuccess() {
        // Runs on the UI thread. Counters are reset before navigating, so the next screen starts
        // with a fresh count.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                BusinessStatusAltListener holder = owner;
                holder.activity.openWithAd(holder.activity, holder.data);
            }
        });
    }

    @Override
    public final void onFailure(AdError error) {
        // Failure still navigates, so a failed ad never blocks the user.
        BusinessStatusAltListener holder = owner;
        holder.activity.openWithAd(holder.activity, holder.data);
    }

    @Override
    public final void onClosed() {
        owner.activity.interstitialAd = null;
    }
}
