package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.NameMainActivity.MainAdCallback;

import callbacks.UiTaskCallback;
import counters.AdCounters;
import errors.AdError;

/**
 * Retry variant. Failure starts the detail screen directly, with no dialog to dismiss and no
 * second ad.
 */
public final class NameMainRetryCallback extends UiTaskCallback {
    public final MainAdCallback owner;

    public NameMainRetryCallback(MainAdCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onSuccess() {
        // The UI thread resets the counters and then starts targetClass at the stored position.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                MainAdCallback holder = owner;
                holder.activity.startActivityWithExtras(holder.activity, holder.targetClass, holder.position);
            }
        });
    }

    @Override
    public final void onFailure(AdError error) {
        // Failure still navigates, with the same position as success.
        MainAdCallback holder = owner;
        holder.activity.startActivityWithExtras(holder.activity, holder.targetClass, holder.position);
    }

    @Override
    public final void onClosed() {
        owner.activity.interstitialAd = null;
    }
}
