/*
 * Follows an interstitial that DialogAdLoadCallback has shown, and reaches back through it to the
 * adapter, target class and position. Once the ad is dismissed, it resets the shared AdCounters
 * and opens the target. If the ad cannot be shown, it retries through openWithInterstitial.
 */
package app.status.adapters;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import counters.AdCounters;

public final class DialogAdCallback extends FullScreenContentCallback {
    public final DialogAdLoadCallback loadCallback;

    public DialogAdCallback(DialogAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the adapter's reference once the ad is shown keeps the same ad from being shown
        // again.
        loadCallback.adapter.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.dialog.dismiss();
        loadCallback.adapter.openWithInterstitial(loadCallback.targetClass, loadCallback.position);

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                loadCallback.adapter.openActivity(loadCallback.adapter.activity, loadCallback.targetClass, loadCallback.position);
            }
        });
    }
}
