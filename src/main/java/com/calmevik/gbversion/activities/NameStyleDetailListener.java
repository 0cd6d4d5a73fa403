/*
 * Full-screen listener for the dialog-backed interstitial of NameStyleDetailActivity, working
 * through owner for the dialog and target and through owner.owner for the activity. A shown ad
 * releases the activity's interstitialAd, and a dismissed ad resets adShowing, adCount and
 * clickCount before targetClass opens via AdManager.startActivityClearTop.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Paired with NameStyleDetailActivity.StyleDialogAdCallback. onAdFailedToShowFullScreenContent() closes that callback's loading
 * dialog and retries through startActivityWithAd. onAdDismissedFullScreenContent() zeroes the counters and then opens targetClass.
 */
public final class NameStyleDetailListener extends FullScreenContentCallback {
    public final NameStyleDetailActivity.StyleDialogAdCallback owner;

    public NameStyleDetailListener(NameStyleDetailActivity.StyleDialogAdCallback dialogAdCallback) {
        owner = dialogAdCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The loading dialog is closed before startActivityWithAd runs again with the same target.
        owner.dialog.dismiss();
        owner.owner.startActivityWithAd(owner.targetClass);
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
                // adShowing goes false together with both counters, so the next click is counted
                // from 0 again.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.owner, owner.targetClass);
            }
        });
    }
}
