/*
 * Handles full-screen ad events for ShowMyStatusActivity's dialog-backed flow,
 * StatusAdFlowCallback. The owner supplies the dialog, the outer activity and targetClass, and
 * every callback acts only through these and the static AdCounters. On failure the dialog is
 * closed before loadAdThenNavigate runs. On dismissal the reset and the clear-top start are posted
 * to the UI thread. On show, outer.interstitialAd is nulled.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdManager;
import counters.AdCounters;

public final class ShowMyStatusLaunchCallback extends FullScreenContentCallback {
    public final ShowMyStatusActivity.StatusAdFlowCallback owner;

    public ShowMyStatusLaunchCallback(ShowMyStatusActivity.StatusAdFlowCallback owner) {
        this.owner = owner;
    }

    /**
     * Failure uses outer.loadAdThenNavigate while completion uses a clear-top start. Only
     * completion resets the counters.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.dialog.dismiss();
        this.owner.outer.loadAdThenNavigate(this.owner.targetClass);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // All three counters are cleared before the activity start inside the same posted
        // runnable.
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.outer, owner.targetClass);
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
