/*
 * Runs the business status screen's next step around an interstitial's lifecycle, using the
 * activity, dialog and data held by the owning listener. When the ad closes, it clears the shared
 * ad counters and opens the saved data with openWithAd. If the ad fails to show, it closes the
 * dialog and falls back to openWithLoadingDialog. Once the ad appears, it drops the activity's
 * interstitial reference.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.WaBusinessStatusActivityView.BusinessStatusListener;
import com.google.android.gms.ads.AdError;
import counters.AdCounters;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class BusinessStatusCallback extends FullScreenContentCallback {
    public final BusinessStatusListener owner;

    public BusinessStatusCallback(BusinessStatusListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The counter reset and the navigation are posted together to the UI thread, so the next
        // screen starts only after the counters are back at zero.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                // Zeroing both counters restarts the click and ad counts that item-click listeners
                // compare with their limits.
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                BusinessStatusListener holder = owner;
                holder.activity.openWithAd(holder.activity, holder.data);
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        owner.dialog.dismiss();
        BusinessStatusListener holder = owner;
        holder.activity.openWithLoadingDialog(holder.data);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // An interstitial is shown only once, so the spent ad is released as soon as it is on
        // screen.
        owner.activity.interstitialAd = null;
    }
}
