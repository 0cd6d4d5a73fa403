package com.calmevik.gbversion.adsmanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Splash ad callback. Dismissal moves on through openNextScreen on the UI thread. A show failure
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
        callback.owner.runOnUiThread(new Runnable() {
            public final void run() {
                SpleshActivity activity = SplashFullScreenCallback.this.callback.owner;
                activity.openNextScreen();
            }
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        SpleshActivity.loadAppOpenAdFromPrefs(callback.owner);
    }

    /**
     * An ad object is single-use, so splashAd is cleared as soon as it shows.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        callback.owner.splashAd = null;
    }
}
