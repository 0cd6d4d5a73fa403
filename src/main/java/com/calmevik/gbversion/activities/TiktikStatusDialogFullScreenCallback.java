/*
 * Reacts to the full-screen events of the back-button interstitial that was loaded behind the
 * loading dialog, reaching the activity and dialog through its TiktikStatusDialogAdCallback host.
 * When the ad appears, the activity's interstitialAd is cleared. Dismissal resets the shared
 * AdCounters and finishes the screen. A show failure dismisses the dialog and tries closeScreen,
 * the second ad unit.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TiktikStatusDialogFullScreenCallback extends FullScreenContentCallback {
    public final TiktikStatusActivity.TiktikStatusDialogAdCallback host;

    public TiktikStatusDialogFullScreenCallback(TiktikStatusActivity.TiktikStatusDialogAdCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then close the screen
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Counters are reset before finish(), so ad limit checks afterwards start from
                // zero.
                host.activity.finish();
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Unlike onAdDismissedFullScreenContent(), the dialog is dismissed and closeScreen() replaces finish(); counters are
        // kept.
        host.dialog.dismiss();
        host.activity.closeScreen();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The activity stops holding the ad once it is on screen.
        host.activity.interstitialAd = null;
    }
}
