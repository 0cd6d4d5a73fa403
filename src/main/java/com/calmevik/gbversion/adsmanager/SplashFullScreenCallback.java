package com.calmevik.gbversion.adsmanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Splash ad callback. Dismissal moves on through openPermissionScreen on the UI thread. A show failure
 * loads an app-open ad from prefs instead.
 */
public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenLoadCallback callback;

    public SplashFullScreenCallback(AppOpenLoadCallback appOpenLoadCallback) {
        super();
        this.callback = appOpenLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        callback.activity.runOnUiThread(new Runnable() {
            public final void run() {
                SpleshActivity activity = SplashFullScreenCallback.this.callback.activity;
                activity.openPermissionScreen();
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        SpleshActivity.loadAppOpenAdFromPrefs(callback.activity);
    }

    /**
     * An ad object is single-use, so interstitialAd is cleared as soon as it shows.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        callback.activity.interstitialAd = null;
    }
}
