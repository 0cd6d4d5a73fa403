/*
 * Receives full-screen events for an interstitial started by DetailArtStyleActivityView, reaching
 * the activity as owner.owner and the dialog and target as fields of owner. Every path ends by
 * leaving for targetClass, and only dismissal resets the shared static AdCounters.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with DetailArtStyleActivityView.LoadingAdCallback. onAdFailedToShowFullScreenContent() closes the loading dialog before
 * navigateWithOptionalAd. onAdDismissedFullScreenContent() zeroes the counters on the UI thread and then opens targetClass.
 */
public final class DetailArtStyleListener extends FullScreenContentCallback {
    public final DetailArtStyleActivityView.LoadingAdCallback owner;

    public DetailArtStyleListener(DetailArtStyleActivityView.LoadingAdCallback loadingAdCallback) {
        owner = loadingAdCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.dialog.dismiss();
        // A failed show does not drop the navigation; the same target goes back through
        // navigateWithOptionalAd after the dialog is gone.
        owner.owner.navigateWithOptionalAd(owner.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Zeroing restarts both thresholds; with getButtonClickCount at 3, three more
                // counted clicks are needed before the next ad path.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.owner, owner.targetClass);
            }
        });
    }
}
