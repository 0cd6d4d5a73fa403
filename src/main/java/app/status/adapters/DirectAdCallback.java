/*
 * Handles full-screen events of an interstitial loaded by DirectAdLoadCallback. Both a failure to
 * show and a dismissal end by opening the target activity for the stored position. Only dismissal
 * also resets AdCounters, and it does so on the UI thread before starting the activity.
 */
package app.status.adapters;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import counters.AdCounters;

public final class DirectAdCallback extends FullScreenContentCallback {
    public final DirectAdLoadCallback loadCallback;

    public DirectAdCallback(DirectAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Dropped once shown, so the adapter holds no ad that has already been used.
        loadCallback.adapter.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.adapter.openActivity(loadCallback.adapter.activity, loadCallback.targetClass, loadCallback.position);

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
