package com.calmevik.gbversion.activities;

import androidx.lifecycle.Lifecycle;

import counters.AdCounters;

/**
 * Callback for openWithLoadingDialog. It has no dialog to dismiss, and it navigates to targetClass
 * given by the caller.
 */
public final class BusinessStatusAltListener extends t7.b_2 {
    public final WaBusinessStatusActivityView activity;
    public final Class targetClass;

    public BusinessStatusAltListener(WaBusinessStatusActivityView activity, Class cls) {
        this.activity = activity;
        this.targetClass = cls;
    }

    @Override
    public final void b(j7.i_2 error) {
        WaBusinessStatusActivityView waBusinessStatusActivityView = activity;
        waBusinessStatusActivityView.interstitialAd = null;
        // On failure it opens targetClass at once, so a failed request still navigates and does
        // not retry.
        waBusinessStatusActivityView.openWithAd(waBusinessStatusActivityView, targetClass);
    }

    @Override
    public final void c(Object ad) {
        t7.a_2 interstitialAd = (t7.a_2) ad;
        WaBusinessStatusActivityView waBusinessStatusActivityView = activity;
        waBusinessStatusActivityView.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        // Only show the ad while the activity is at least started
        if (waBusinessStatusActivityView.A.b.b(Lifecycle.State.STARTED)) {
            activity.interstitialAd.e(activity);
        }
        activity.interstitialAd.c(new BusinessStatusRetryCallback(this));
    }
}
