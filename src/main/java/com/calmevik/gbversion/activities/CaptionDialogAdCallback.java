package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;

/**
 * Callback for the primary request. Its target is always TextCaptionActivityView, and both paths
 * dismiss the dialog before anything else.
 */
public final class CaptionDialogAdCallback extends t7.b_2 {
    public final TextMainCaptionActivityView host;
    public final Dialog dialog;
    public final Class target;

    public CaptionDialogAdCallback(TextMainCaptionActivityView activity, Dialog dlg) {
        host = activity;
        dialog = dlg;
        this.target = TextCaptionActivityView.class;
    }

    @Override
    public final void c(Object result) {
        t7.a_2 ad = (t7.a_2) result;
        host.interstitialAd = ad;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // e(host) runs only when the check against Lifecycle STARTED passes.
        if (host.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            host.interstitialAd.e(host);
        }
        host.interstitialAd.c(new TextMainCaptionBCallback(CaptionDialogAdCallback.this));
    }

    @Override
    public final void b(j7.i_2 adError) {
        host.interstitialAd = null;
        dialog.dismiss();
        // Falls back to the backup-id request, which opens the target itself if that fails.
        host.launchTarget(target);
    }
}
