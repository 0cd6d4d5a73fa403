/*
 * Full-screen callback for the ad loaded by
 * ProfileViewerActivityView.ProfileViewerDialogAdCallback; it uses host's activity, loading dialog
 * and target class. Showing drops the activity's stored ad, and dismissal zeroes the shared
 * AdCounters and opens the target. A failure to show hands the target back to the activity's
 * navigateWithAd, which starts a fresh ad attempt for the same screen.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ProfileViewerDialogFullScreenCallback extends FullScreenContentCallback {
    public final ProfileViewerActivityView.ProfileViewerDialogAdCallback host;

    public ProfileViewerDialogFullScreenCallback(ProfileViewerActivityView.ProfileViewerDialogAdCallback host) {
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
                // Counters are zeroed first, so the next screen starts with both ad limits
                // cleared.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Unlike onAdDismissedFullScreenContent(), the dialog is dismissed and navigateWithAd is used; counters are not reset.
        host.dialog.dismiss();
        host.activity.navigateWithAd(host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // After this, the activity's interstitialAd reads null while the ad is still on screen.
        host.activity.interstitialAd = null;
    }
}
