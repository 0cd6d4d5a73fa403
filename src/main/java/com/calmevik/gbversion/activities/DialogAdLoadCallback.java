package com.calmevik.gbversion.activities;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import counters.AdCounters;

/**
 * Result handler for the request made in showAdWithLoadingDialog. The dialog is dismissed on both
 * success and failure.
 */
public final class DialogAdLoadCallback extends t7.b_2 {
    public final ShowWAStatusActivity owner;
    public final Dialog dialog;

    public DialogAdLoadCallback(ShowWAStatusActivity showwastatusactivity, Dialog dialog) {
        super();
        owner = showwastatusactivity;
        this.dialog = dialog;
    }

    @Override
    public final void c(Object o) {
        t7.a_2 interstitialad = (t7.a_2) o;
        owner.interstitialAd = interstitialad;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // e(owner) runs only while owner is at least STARTED. The c(...) callback is attached in
        // either case.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            owner.interstitialAd.e(owner);
        }
        owner.interstitialAd.c(new ShowWAStatusFinishCallback(this));
    }

    @Override
    public final void b(j7.i_2 loadadError) {
        owner.interstitialAd = null;
        dialog.dismiss();
        // On failure, a second request is made through loadInterstitialAd.
        owner.loadInterstitialAd();
    }
}
