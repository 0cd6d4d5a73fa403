/*
 * Handles the interstitial lifecycle for the stylist screen's retry attempt, using the owning
 * callback's activity and target class. Dismissal resets the shared ad counters and calls
 * AdManager.startActivityClearTop. A failed show makes the same call directly, with no further ad
 * attempt. A shown ad clears the activity's interstitial field.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.WaStylistActivity.AdCallback;

import app.ads.AdManager;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class WaStylistRetryCallback extends FullScreenContentCallback {
    public final AdCallback owner;

    public WaStylistRetryCallback(AdCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Posts the reset and the navigation, in that order, to the UI thread.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdCallback holder = owner;
                AdManager.startActivityClearTop(holder.activity, holder.targetClass);
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdCallback holder = owner;
        // This is the terminal fallback: the target opens even when the ad fails, and the counters
        // are not reset.
        AdManager.startActivityClearTop(holder.activity, holder.targetClass);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Drops the one-shot ad as soon as it is visible.
        owner.activity.interstitialAd = null;
    }
}
