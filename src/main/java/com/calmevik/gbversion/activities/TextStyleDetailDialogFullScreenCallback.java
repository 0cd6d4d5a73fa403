/*
 * Reacts to the full-screen events of an interstitial started from the text style detail screen's
 * dialog path, reading the activity, dialog and target class from its DialogAdLoadCallback host.
 * When the ad appears, the activity's interstitialAd is cleared. Dismissal resets the shared
 * AdCounters and navigates with startActivityClearTop. A show failure closes the dialog and defers
 * to navigateWithAd.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TextStyleDetailDialogFullScreenCallback extends FullScreenContentCallback {
    public final TextStyleDetailActivity.DialogAdLoadCallback host;

    public TextStyleDetailDialogFullScreenCallback(TextStyleDetailActivity.DialogAdLoadCallback host) {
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
                // Counters are reset before navigating, so both ad limits start over on the next
                // screen.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Only onAdFailedToShowFullScreenContent() dismisses the dialog; it opens the target with navigateWithAd and keeps the
        // counters.
        host.dialog.dismiss();
        host.activity.navigateWithAd(host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The activity drops its reference once the ad is on screen.
        host.activity.interstitialAd = null;
    }
}
