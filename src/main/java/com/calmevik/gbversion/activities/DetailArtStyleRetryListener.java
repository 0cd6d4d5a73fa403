/*
 * Receives full-screen events for an interstitial that DetailArtStyleActivityView shows without a
 * loading dialog. Whether the ad fails to show or is dismissed, the activity ends on targetClass
 * through AdManager.startActivityClearTop, so a failed show never stops navigation.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with DetailArtStyleActivityView.InterstitialAdCallback, which has no dialog. onAdFailedToShowFullScreenContent() opens
 * targetClass directly, and onAdDismissedFullScreenContent() zeroes the counters on the UI thread before opening it.
 */
public final class DetailArtStyleRetryListener extends FullScreenContentCallback {
    public final DetailArtStyleActivityView.InterstitialAdCallback owner;

    public DetailArtStyleRetryListener(DetailArtStyleActivityView.InterstitialAdCallback interstitialAdCallback) {
        owner = interstitialAdCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // No retry here; a failed show goes straight to the target and leaves the shared counters
        // untouched.
        AdManager.startActivityClearTop(owner.owner, owner.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reset and the navigation are posted together to the activity's UI thread, so the
        // static counters change on that thread before the next screen starts.
        owner.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.owner, owner.targetClass);
            }
        });
    }
}
