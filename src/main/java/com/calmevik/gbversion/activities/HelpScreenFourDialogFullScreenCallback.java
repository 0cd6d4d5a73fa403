/*
 * Handles the full-screen events of the interstitial shown from HelpScreenFourActivityView's
 * dialog path, using the activity, dialog and target class held by its FourDialogAdCallback host.
 * The user is routed to host.targetClass however the ad ends, by a different activity method on
 * each path.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class HelpScreenFourDialogFullScreenCallback extends FullScreenContentCallback {
    public final HelpScreenFourActivityView.FourDialogAdCallback host;

    public HelpScreenFourDialogFullScreenCallback(HelpScreenFourActivityView.FourDialogAdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                // Only dismissal clears adShowing; after a failed show the flag keeps its value.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Counters are cleared before navigateTo runs, so the next screen sees zero
                // counts.
                host.activity.navigateTo(host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Unlike onAdDismissedFullScreenContent(), this path dismisses the dialog, opens via openActivity rather than
        // navigateTo, and keeps the counters.
        host.dialog.dismiss();
        host.activity.openActivity(host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The activity's field is nulled as soon as the ad is displayed, so it holds no ad that
        // has already been shown.
        host.activity.interstitialAd = null;
    }
}
