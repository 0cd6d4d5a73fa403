package com.calmevik.gbversion.adsmanager;

import androidx.lifecycle.Lifecycle;

import j7.i_2;

public final class AppOpenLoadCallback extends t7.b_2 {
    public final SpleshActivity activity;

    public AppOpenLoadCallback(SpleshActivity spleshActivity) {
        this.activity = spleshActivity;
    }

    @Override
    public void b(i_2 loadAdError) {
        SpleshActivity.loadAppOpenAdFromPrefs(activity);
        activity.interstitialAd = null;
    }

    @Override
    public void c(Object obj) {
        t7.a_2 interstitialAd = (t7.a_2) obj;
        this.activity.interstitialAd = interstitialAd;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            SpleshActivity splashActivity = activity;
            splashActivity.interstitialAd.e(splashActivity);
        } else {
            activity.openPermissionScreen(); // not shown in the background: don't stay on the splash
        }
        activity.interstitialAd.c(new SplashFullScreenCallback(this));
    }
}
