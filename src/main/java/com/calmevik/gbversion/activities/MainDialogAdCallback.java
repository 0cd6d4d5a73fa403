package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;

/**
 * Handles the dialog-gated request from showAdDialogThenStart and dismisses that dialog on both
 * paths.
 */
public final class MainDialogAdCallback extends t7.b_2 {
    public final NameMainActivity owner;
    public final Dialog dialog;
    public final Class<?> targetActivity;
    public final int position;

    public MainDialogAdCallback(NameMainActivity owner, Dialog dialog, Class<?> targetActivity, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.targetActivity = targetActivity;
        this.position = position;
    }

    @Override
    public final void b(j7.i_2 loadAdError) {
        owner.interstitialAd = null;
        dialog.dismiss();
        owner.showInterstitialThenStart(targetActivity, position);
    }


    @Override
    public final void c(Object ad) {
        t7.a_2 interstitialAd = (t7.a_2) ad;
        owner.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;

        dialog.dismiss();
        // Shown only while the owner passes the STARTED check; otherwise the ad is kept in
        // owner.interstitialAd but not shown here.
        if (owner.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            owner.interstitialAd.e(owner);
        }
        owner.interstitialAd.c(new NameMainCallback(this));
    }
}
