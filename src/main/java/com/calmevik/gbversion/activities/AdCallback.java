package com.calmevik.gbversion.activities;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import counters.AdCounters;

/**
 * Load callback for openActivityWithAd. A failure here ends the chain: the target opens with no
 * further ad request.
 */
public final class AdCallback extends InterstitialAdLoadCallback {
        public final NumberMainActivity host;
        public final Class targetActivity;
        public final int position;
        public final String text;


        public AdCallback(final NumberMainActivity activity,
                final Class targetActivity,
                final int position,
                final String text) {
                this.host = activity;
                this.targetActivity = targetActivity;
                this.position = position;
                this.text = text;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
                host.interstitialAd = null;
                host.openActivity(host, targetActivity, position, text);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
                host.interstitialAd = interstitialAd;
                AdCounters.adShowing = true;
                // The ad is shown only if the host is at least STARTED. On success the target is
                // not opened in this method.
                if(host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                        host.interstitialAd.show(host);
                }
                host.interstitialAd.setFullScreenContentCallback(new NumberMainRetryListener(this));
        }
}
