package com.calmevik.gbversion.activities;

import android.app.Dialog;

/**
 * Load callback for openWithLoadingDialog. Every outcome dismisses the dialog, because the dialog
 * itself cannot be cancelled.
 */
public final class DialogAdCallback extends t7.b_2 {
    public final StatusActivity activity;
    public final Dialog loadingDialog;
    public final Class targetClass;

    public DialogAdCallback(StatusActivity statusActivity, Dialog dialog, Class cls) {
        activity = statusActivity;
        loadingDialog = dialog;
        targetClass = cls;
    }

    @Override
    public final void b(j7.i_2 loadAdError) {
        StatusActivity statusActivity = activity;
        statusActivity.interstitialAd = null;
        loadingDialog.dismiss();
        // On failure it tries once more through openWithAd, with the other ad unit key and no
        // dialog.
        statusActivity.openWithAd(targetClass);
    }

    @Override 
    public final void c(Object obj) {
        t7.a_2 interstitialAd = (t7.a_2) obj;
        StatusActivity statusActivity = activity;
        statusActivity.interstitialAd = interstitialAd;
        counters.AdCounters.adShowing = true;
        loadingDialog.dismiss();
        // The ad is shown only when the STARTED check passes. Otherwise it stays in interstitialAd
        // without being shown here.
        if (statusActivity.A.b.b(androidx.lifecycle.g_2.c_2.STARTED) == true) {
            statusActivity.interstitialAd.e(statusActivity);
        }
        // The callback is attached after the show call, and it is attached even when the ad was
        // not shown.
        statusActivity.interstitialAd.c(new StatusLaunchCallback(this));
    }
}
