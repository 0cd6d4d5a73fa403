/*
 * Reacts to the full-screen events of an interstitial started from the caption screen's dialog
 * path, taking the activity, dialog and target class from the CaptionDialogAdCallback it was built
 * with. When the ad appears, the activity's interstitialAd is cleared. Dismissal resets the shared
 * AdCounters and navigates with startActivityClearTop. A failure to show closes the dialog and
 * hands off to launchTarget instead.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TextMainCaptionDialogFullScreenCallback extends FullScreenContentCallback {
    public final TextMainCaptionActivityView.CaptionDialogAdCallback host;

    public TextMainCaptionDialogFullScreenCallback(TextMainCaptionActivityView.CaptionDialogAdCallback host) {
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
                // Counters are cleared first, so the next screen sees both ad limits reset to
                // zero.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Unlike onAdDismissedFullScreenContent(), this path dismisses the dialog and leaves the counters unchanged.
        host.dialog.dismiss();
        host.activity.launchTarget(host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // From here on the activity no longer holds the ad that is being shown.
        host.activity.interstitialAd = null;
    }
}
