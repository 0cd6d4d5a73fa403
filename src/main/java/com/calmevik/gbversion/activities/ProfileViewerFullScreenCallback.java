/*
 * Full-screen callback for the ad loaded by ProfileViewerActivityView.ProfileViewerAdCallback,
 * using host's activity and target class. Dismissal zeroes adShowing and both shared AdCounters
 * before starting the target with clear-top. A failure to show starts the same target at once, so
 * no further ad attempt follows from this callback.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ProfileViewerFullScreenCallback extends FullScreenContentCallback {
    public final ProfileViewerActivityView.ProfileViewerAdCallback host;

    public ProfileViewerFullScreenCallback(ProfileViewerActivityView.ProfileViewerAdCallback host) {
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
                // Zeroing comes before navigation, so the destination starts with cleared ad
                // counters.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Same target as onAdDismissedFullScreenContent(), without resetting adShowing or the counters.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // interstitialAd reads null from here on.
        host.activity.interstitialAd = null;
    }
}
