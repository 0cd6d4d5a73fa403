package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;

/**
 * Load callback for the dialog-backed interstitial. The target is fixed to TextMainActivity, and
 * the dialog is dismissed on both outcomes because it cannot be cancelled.
 */
public final class DialogAdLoadCallback extends t7.b_2 {
    public final Dialog dialog;
    public final Class clazz;
    public final TextStyleDetailActivity host;

    /**
     * On failure, retries through navigateWithAd, which tries another unit or navigates directly.
     */
    @Override
    public final void b(j7.i_2 loadAdError) {
        TextStyleDetailActivity activity = this.host;
        activity.interstitialAd = null;
        this.dialog.dismiss();
        activity.navigateWithAd(this.clazz);
    }

    @Override
    public final void c(t7.a_2 interstitialAd) {
        TextStyleDetailActivity activity = this.host;
        activity.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        this.dialog.dismiss();
        if (activity.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            TextStyleDetailActivity activity2 = this.host;
            activity2.interstitialAd.e(activity2);
        }
        // Registered whether or not the check above passed.
        this.host.interstitialAd.c(new TextStyleDetailBCallback(this));

    }

    public DialogAdLoadCallback(TextStyleDetailActivity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
        this.clazz = TextMainActivity.class;
    }
}
