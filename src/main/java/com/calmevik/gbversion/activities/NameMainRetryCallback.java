/*
 * Handles the interstitial lifecycle for the name main screen's retry attempt, using the owning
 * callback's activity, target class and position. Dismissal resets the shared ad counters and
 * starts the target. A failed show starts the same target directly, with no further ad attempt. A
 * shown ad clears the activity's interstitial field.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.NameMainActivity.MainAdCallback;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class NameMainRetryCallback extends FullScreenContentCallback {
    public final MainAdCallback owner;

    public NameMainRetryCallback(MainAdCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Posts the counter reset and then the navigation to the UI thread.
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
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        MainAdCallback holder = owner;
        // This is the final fallback, so the user reaches the detail screen even when no ad can be
        // shown. The counters are not reset.
        holder.activity.startActivityWithExtras(holder.activity, holder.targetClass, holder.position);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Releases the one-shot ad once it has appeared.
        owner.activity.interstitialAd = null;
    }
}
