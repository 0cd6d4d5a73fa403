package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;

/**
 * The target is fixed to NameMainActivity. b closes the dialog and retries with the backup id
 * through startActivityWithAd.
 */
public final class StyleDialogAdCallback extends t7.b_2 {
    public final NameStyleDetailActivity owner;
    public final Dialog dialog;
    public final Class<?> targetActivity;

    public StyleDialogAdCallback(NameStyleDetailActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
        this.targetActivity = NameMainActivity.class;
    }


    @Override
    public final void b(j7.i_2 loadAdError) {
        owner.interstitialAd = null;
        dialog.dismiss();
        owner.startActivityWithAd(targetActivity);
    }


    @Override
    public final void c(Object ad) {
        t7.a_2 interstitialAd = (t7.a_2) ad;

        owner.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();

        // Shown only while the owner passes the STARTED check; the ad is stored in
        // owner.interstitialAd either way.
        if (owner.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            owner.interstitialAd.e(owner);
        }

        owner.interstitialAd.c(new NameStyleDetailListener(this));
    }


}
