/*
 * Handles the interstitial lifecycle for the status screen's retry attempt, reading the activity
 * and data from the owning holder. Dismissal resets the shared ad counters and then calls
 * openScreen. A failed show calls openScreen directly, ending the retry chain with no dialog to
 * close. A shown ad clears the activity's interstitial field.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.StatusInstaActivityView.StatusInstaRetryHolder;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class StatusInstaRetryCallback extends FullScreenContentCallback {
    public final StatusInstaRetryHolder owner;

    public StatusInstaRetryCallback(StatusInstaRetryHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Runs the counter reset and then the navigation on the UI thread.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                StatusInstaRetryHolder holder = owner;
                holder.activity.openScreen(holder.activity, holder.data);
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        StatusInstaRetryHolder holder = owner;
        // Without a further ad attempt, a failing ad cannot loop. The counters keep their values.
        holder.activity.openScreen(holder.activity, holder.data);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Releases the single-use ad once it is displayed.
        owner.activity.interstitialAd = null;
    }
}
