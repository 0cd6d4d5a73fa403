/*
 * Ends the interstitial flow that FallbackAdLoadListener starts: each outcome updates the shared
 * AdCounters and sends listener.owner to listener.targetClass. The owner and the target are both
 * read from the listener passed in, so the callback acts on the same activity that loaded the ad.
 */
package com.calmevik.gbversion.adsmanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import counters.AdCounters;

import app.ads.AdManager;

/**
 * Full-screen callback for FallbackAdLoadListener. Both dismissal and a show failure end at
 * targetClass.
 */
public final class FallbackFullScreenCallback extends FullScreenContentCallback {
    public final FallbackAdLoadListener listener;

    public FallbackFullScreenCallback(FallbackAdLoadListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // runOnUiThread makes the resets and the navigation happen on the owner's main thread, and
        // it runs them at once if the call already arrives there.
        listener.owner.runOnUiThread(new Runnable() {
            public final void run() {
                // Dismissal resets adShowing and both counters before navigating, so the next ad
                // waits for a fresh threshold.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(listener.owner, listener.targetClass);
            }
        });
    }

    /**
     * A show failure clears adShowing and navigates without resetting the counters.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike dismissal, this runs directly in the callback rather than through runOnUiThread.
        AdCounters.adShowing = false;
        AdManager.startActivityClearTop(listener.owner, listener.targetClass);
    }

    /**
     * A shown ad cannot be shown again, so the owner drops its reference.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        listener.owner.interstitialAd = null;
    }
}
