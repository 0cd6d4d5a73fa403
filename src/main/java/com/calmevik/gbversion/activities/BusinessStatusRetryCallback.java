/*
 * Handles the interstitial's lifecycle for the business status screen's retry path, reading the
 * activity and data from the owning listener. Dismissal resets the shared ad counters and then
 * calls openWithAd. A failed show calls openWithAd straight away, with no dialog to close and no
 * counter reset. A shown ad clears the activity's interstitial reference.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.WaBusinessStatusActivityView.BusinessStatusAltListener;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class BusinessStatusRetryCallback extends FullScreenContentCallback {
    public final BusinessStatusAltListener owner;

    public BusinessStatusRetryCallback(BusinessStatusAltListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Runs the reset and the open together on the UI thread, so navigation sees zeroed
        // counters.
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
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        BusinessStatusAltListener holder = owner;
        // On failure the counters keep their values, so the next click still counts toward the ad
        // thresholds.
        holder.activity.openWithAd(holder.activity, holder.data);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Clears the one-shot ad once it is displayed, so it is not reused.
        owner.activity.interstitialAd = null;
    }
}
