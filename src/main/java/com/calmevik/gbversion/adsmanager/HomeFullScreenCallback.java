/*
 * Finishes navigation after the home interstitial from HomeAdLoadListener, reaching the activity,
 * dialog and target through that listener. Dismissal clears adShowing, zeroes both AdCounters
 * counters, then starts the target with AdManager.startActivityClearTop. A show failure hands over
 * to launchWithInterstitial instead.
 */
package com.calmevik.gbversion.adsmanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import counters.AdCounters;

import app.ads.AdManager;

public final class HomeFullScreenCallback extends FullScreenContentCallback {
    public final HomeAdLoadListener listener;

    public HomeFullScreenCallback(HomeAdLoadListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        listener.owner.runOnUiThread(new Runnable() {
            public final void run() {
                AdCounters.adShowing = false;
                // Zeroing adCount and clickCount restarts the thresholds that StartMainActivity's
                // start button compares against before trying another interstitial.
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(listener.owner, listener.targetClass);
            }
        });
    }

    /**
     * A show failure clears adShowing and tries the fallback unit. The counters are left as they
     * were.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdCounters.adShowing = false;
        listener.dialog.dismiss();
        listener.owner.launchWithInterstitial(listener.targetClass);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        listener.owner.interstitialAd = null;
    }
}
