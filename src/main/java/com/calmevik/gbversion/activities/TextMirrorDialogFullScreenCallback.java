/*
 * Reacts to the full-screen events of an interstitial started from the mirror screen's dialog
 * path, reading the activity, dialog and target class from its DialogAdCallback host. When the ad
 * appears, the activity's interstitialAd is cleared. Dismissal resets the shared AdCounters and
 * navigates with startActivityClearTop. A show failure closes the dialog and defers to the
 * activity's loadInterstitialThenNavigate.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TextMirrorDialogFullScreenCallback extends FullScreenContentCallback {
    public final TextMirrorActivityView.DialogAdCallback host;

    public TextMirrorDialogFullScreenCallback(TextMirrorActivityView.DialogAdCallback host) {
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
                // Resetting first means the next screen starts with zeroed counters.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The dialog is dismissed only on this path; counters stay, and loadInterstitialThenNavigate replaces
        // startActivityClearTop.
        host.dialog.dismiss();
        host.activity.loadInterstitialThenNavigate(host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // After this the activity holds no reference to the ad on screen.
        host.activity.interstitialAd = null;
    }
}
