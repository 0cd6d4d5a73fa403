/*
 * Full-screen callback for the ad loaded by NumberStyleDetailActivity.StyleDialogAdCallback; it
 * reaches the activity, the loading dialog and the target class through host. When the ad shows,
 * the activity's stored ad is dropped. When it is dismissed, the shared AdCounters are zeroed and
 * the target starts. When it cannot be shown, the flow goes back to the activity's openActivity
 * with the same target.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class NumberStyleDetailDialogFullScreenCallback extends FullScreenContentCallback {
    public final NumberStyleDetailActivity.StyleDialogAdCallback host;

    public NumberStyleDetailDialogFullScreenCallback(NumberStyleDetailActivity.StyleDialogAdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Reset happens before navigation, so the counters are already zero when the next
                // screen runs.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Unlike onAdDismissedFullScreenContent(), this path dismisses the dialog, uses openActivity and keeps the counters.
        host.dialog.dismiss();
        host.activity.openActivity(host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // From here on the activity no longer holds a reference to an ad that has already been
        // shown.
        host.activity.interstitialAd = null;
    }
}
