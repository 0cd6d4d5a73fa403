/*
 * Reacts to the full-screen events of an app-open ad owned by MyApplication.AppOpenAdManager.
 * Dismissal and show failure both clear the manager's appOpenAd reference and isShowing flag, then
 * call the manager's loadAd with the stored activity, so another ad is requested. Only the failure
 * path also records AdCounters.appOpenStatus through AdManager.saveAppOpenStatus, passing the
 * application's currentActivity rather than the stored activity.
 */
package com.calmevik.gbversion.adsmanager;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdManager;

import counters.AdCounters;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final MyApplication.AppOpenAdManager manager;
    public final MyApplication.AdShowListener callback;
    public final Activity activity;

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: "
                + adError.getMessage());
        AdManager.saveAppOpenStatus( manager.application.currentActivity,AdCounters.appOpenStatus);
        manager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

    public AppOpenFullScreenCallback(MyApplication.AppOpenAdManager appOpenAdManager, MyApplication.AdShowListener adShowListener, Activity activity) {
        super();
        this.manager = appOpenAdManager;
        this.callback = adShowListener;
        this.activity = activity;
    }
}
