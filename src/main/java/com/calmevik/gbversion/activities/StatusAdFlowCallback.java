package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;
import androidx.lifecycle.Lifecycle;
import j7.i_2;
import t7.a_2;
import t7.b_2;

/**
 * Dialog-flow handler whose target is fixed to DownloaderStatusActivityView. On failure it
 * dismisses the dialog and tries once more through loadAdThenNavigate, which navigates anyway if
 * ads cannot run.
 */
public final class StatusAdFlowCallback extends b_2 {
    public final ShowMyStatusActivity owner;
    public final Dialog dialog;
    public final Class targetClass = DownloaderStatusActivityView.class;

    public StatusAdFlowCallback(ShowMyStatusActivity activity, Dialog dialog) {
        owner = activity;
        this.dialog = dialog;
    }

    @Override
    public final void b(i_2 adError) {
        owner.interstitialAd = null;
        dialog.dismiss();
        owner.loadAdThenNavigate(targetClass);
    }

    @Override
    public final void c(Object loadedAd) {
        owner.interstitialAd = (a_2) loadedAd;
        // This flag records the load before the STARTED check, so it is true even when the ad is
        // not shown.
        AdCounters.adShowing = true;
        dialog.dismiss();
        // Show the ad only while the activity is at least started
        if (owner.A.b.b(Lifecycle.State.STARTED)) {
            owner.interstitialAd.e(owner);
        }
        owner.interstitialAd.c(new ShowMyStatusLaunchCallback(this));
    }
}
