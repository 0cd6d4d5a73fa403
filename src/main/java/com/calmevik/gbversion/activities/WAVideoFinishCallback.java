/*
 * Receives full-screen ad events for WA_VideoView.DialogAdCallback, working through its dialog,
 * its outer activity and the static AdCounters. Showing the ad nulls outer.interstitialAd.
 * Dismissal resets adShowing, clickCount and adCount on the UI thread before calling finish.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

/**
 * This closes the screen after the ad. Failure dismisses the dialog and then routes through
 * outer.loadInterstitialAd.
 */
public final class WAVideoFinishCallback extends FullScreenContentCallback {
    public final WA_VideoView.DialogAdCallback owner;

    public WAVideoFinishCallback(WA_VideoView.DialogAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.dialog.dismiss();
        // No counter reset happens on failure, and the screen is not finished here.
        this.owner.outer.loadInterstitialAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.clickCount = 0;
                AdCounters.adCount = 0;
                owner.outer.finish();
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
