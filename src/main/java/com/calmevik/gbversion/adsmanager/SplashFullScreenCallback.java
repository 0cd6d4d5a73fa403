package com.calmevik.gbversion.adsmanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Splash ad callback. Dismissal moves on through openPermissionScreen on the UI thread. A show failure
 * loads the fallback splash interstitial instead.
 */
public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final SplashInterstitialLoadCallback loadCallback;

    public SplashFullScreenCallback(SplashInterstitialLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        loadCallback.activity.runOnUiThread(new Runnable() {
            public final void run() {
                loadCallback.activity.openPermissionScreen();
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        SpleshActivity.loadFallbackSplashInterstitial(loadCallback.activity);
    }

    /**
     * An ad object is single-use, so interstitialAd is cleared as soon as it shows.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        loadCallback.activity.interstitialAd = null;
    }
}
