/*
 * Handles full-screen events for an interstitial loaded behind a dialog in
 * DetailedEmojiStyleActivityView. owner carries the dialog, the target class and the activity as
 * owner.owner; the activity's interstitialAd is cleared once the ad is up, and the shared
 * AdCounters go back to zero only when the user closes the ad.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with DetailedEmojiStyleActivityView.InterstitialLoadWithDialogCallback. onAdFailedToShowFullScreenContent() dismisses its
 * loading dialog and retries through showInterstitialThen. onAdDismissedFullScreenContent() zeroes the counters on the UI
 * thread and then opens targetClass.
 */
public final class DetailedEmojiStyleListener extends FullScreenContentCallback {
    public final DetailedEmojiStyleActivityView.InterstitialLoadWithDialogCallback owner;

    public DetailedEmojiStyleListener(DetailedEmojiStyleActivityView.InterstitialLoadWithDialogCallback interstitialLoadWithDialogCallback) {
        owner = interstitialLoadWithDialogCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The dialog is dismissed first, then the same targetClass goes through
        // showInterstitialThen again as a new attempt.
        owner.dialog.dismiss();
        owner.owner.showInterstitialThen(owner.targetClass);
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
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.owner, owner.targetClass);
            }
        });
    }
}
