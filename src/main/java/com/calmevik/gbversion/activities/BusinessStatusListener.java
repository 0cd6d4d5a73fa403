package com.calmevik.gbversion.activities;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import counters.AdCounters;

/**
 * Callback for openWithAdDialog. It always targets StatusActivity and dismisses the loading dialog
 * in both outcomes.
 */
public final class BusinessStatusListener extends t7.b_2 {
    public final WaBusinessStatusActivityView activity;
    public final Dialog dialog;
    public final Class targetClass;

    public BusinessStatusListener(WaBusinessStatusActivityView activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.targetClass = StatusActivity.class;
    }

    @Override
    public final void b(j7.i_2 error) {
        activity.interstitialAd = null;
        dialog.dismiss();
        // Retries through openWithLoadingDialog, which checks a different ad-unit setting and
        // opens StatusActivity directly if that setting is empty.
        activity.openWithLoadingDialog(targetClass);
    }

    @Override
    public final void c(Object ad) {
        t7.a_2 interstitialAd = (t7.a_2) ad;
        activity.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // Only show the ad while the activity is at least started
        if (activity.A.b.b(Lifecycle.State.STARTED)) {
            activity.interstitialAd.e(activity);
        }
        activity.interstitialAd.c(new BusinessStatusCallback(this));
    }
}
