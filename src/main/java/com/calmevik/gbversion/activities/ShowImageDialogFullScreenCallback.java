/*
 * Full-screen callback for the ad loaded by ShowImageActivity.ShowImageAdFlowCallback. This one
 * closes the image screen instead of opening another. Dismissal zeroes the shared AdCounters and
 * finishes the activity. A failure to show closes the loading dialog and calls the activity's
 * loadInterstitialAd for another attempt, and showing drops the activity's stored ad.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ShowImageDialogFullScreenCallback extends FullScreenContentCallback {
    public final ShowImageActivity.ShowImageAdFlowCallback host;

    public ShowImageDialogFullScreenCallback(ShowImageActivity.ShowImageAdFlowCallback host) {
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
                // Reset happens before finish(), so later ad limit checks begin at zero.
                host.activity.finish();
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The dialog is dismissed and loadInterstitialAd() is used instead of finish(); counters
        // stay.
        host.dialog.dismiss();
        host.activity.loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The activity's stored ad is dropped as soon as this one appears.
        host.activity.interstitialAd = null;
    }
}
