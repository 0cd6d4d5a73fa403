/*
 * Listener for TextMainActivity's interstitial shown after a loading dialog. owner holds the
 * dialog together with the targetClass, position and searchText of the pending navigation, and
 * owner.owner is the activity whose interstitialAd is nulled once the ad appears; the shared
 * AdCounters are reset only on dismissal.
 */
package com.calmevik.gbversion.activities;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with TextMainActivity.TextDialogAdCallback. onAdFailedToShowFullScreenContent() closes the dialog and retries through
 * launchWithInterstitial. onAdDismissedFullScreenContent() zeroes the counters, then starts targetClass with the saved position
 * and searchText.
 */
public final class TextMainListener extends FullScreenContentCallback {
    public final TextMainActivity.TextDialogAdCallback owner;

    public TextMainListener(TextMainActivity.TextDialogAdCallback textDialogAdCallback) {
        owner = textDialogAdCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.dialog.dismiss();
        // launchWithInterstitial receives the same three values, so a retry targets the same item
        // and text.
        owner.owner.launchWithInterstitial(owner.targetClass, owner.position, owner.searchText);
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
                owner.owner.startWithExtras(owner.owner, owner.targetClass, owner.position, owner.searchText);
            }
        });
    }
}
