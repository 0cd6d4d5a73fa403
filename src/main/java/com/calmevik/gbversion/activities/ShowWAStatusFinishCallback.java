/*
 * Receives full-screen ad events for ShowWAStatusActivity.DialogAdLoadCallback, using its dialog,
 * its outer activity and the static AdCounters. Showing the ad nulls outer.interstitialAd.
 * Dismissal posts a counter reset followed by finish to the UI thread.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

/**
 * This ends the current screen instead of opening another. Failure goes through
 * outer.loadInterstitialAd, and completion calls finish directly.
 */
public final class ShowWAStatusFinishCallback extends FullScreenContentCallback {
    public final ShowWAStatusActivity.DialogAdLoadCallback owner;

    public ShowWAStatusFinishCallback(ShowWAStatusActivity.DialogAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The dialog closes before loadInterstitialAd runs, and the counters are left untouched,
        // so adShowing keeps its prior value on this path.
        this.owner.dialog.dismiss();
        this.owner.outer.loadInterstitialAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // All three counters are cleared before finish is called, inside one runnable on the main
        // thread.
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.outer.finish();
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
