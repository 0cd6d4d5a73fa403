/*
 * Handles the full-screen events of the interstitial shown from DownloaderStatusActivityView's
 * dialog path, taking the activity, dialog and target class from its DialogOpenAdCallback host.
 * Dismissal zeroes the shared AdCounters and opens the target with startActivityClearTop. A failed
 * show hands the same target to the activity's loadAdThenOpen.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DownloaderStatusDialogFullScreenCallback extends FullScreenContentCallback {
    public final DownloaderStatusActivityView.DialogOpenAdCallback host;

    public DownloaderStatusDialogFullScreenCallback(DownloaderStatusActivityView.DialogOpenAdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                // adShowing is cleared only on dismissal; a failed show leaves it as it was.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Counters are zeroed before navigating, so the ad limits start over on the next
                // screen.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Unlike onAdDismissedFullScreenContent(), this path dismisses the dialog and keeps the counters as they were.
        host.dialog.dismiss();
        host.activity.loadAdThenOpen(host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Once the ad is on screen the activity's field is cleared, so it no longer holds an ad
        // that has already been shown.
        host.activity.interstitialAd = null;
    }
}
