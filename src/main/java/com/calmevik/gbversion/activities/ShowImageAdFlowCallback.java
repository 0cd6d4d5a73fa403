package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;
import androidx.lifecycle.Lifecycle;
import j7.i_2;
import t7.a_2;
import t7.b_2;

/**
 * Result handler for the dialog flow. On failure it closes the dialog and tries once more through
 * loadInterstitialAd, which finishes the activity if it cannot load.
 */
public final class ShowImageAdFlowCallback extends b_2 {
    public final ShowImageActivity host;
    public final Dialog dialog;

    public ShowImageAdFlowCallback(ShowImageActivity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void b(i_2 adError) {
        host.interstitialAd = null;
        dialog.dismiss();
        host.loadInterstitialAd();
    }

    @Override
    public final void c(Object loadedAd) {
        host.interstitialAd = (a_2) loadedAd;
        // This flag is set before the STARTED check, so it records a load even when the ad is not
        // shown.
        AdCounters.adShowing = true;
        dialog.dismiss();
        // Show the ad only while the activity is at least started
        if (host.A.b.b(Lifecycle.State.STARTED)) {
            host.interstitialAd.e(host);
        }
        host.interstitialAd.c(new ShowImageDialogContentCallback(this));
    }
}
