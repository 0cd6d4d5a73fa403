package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;

/**
 * Callback for the primary request from launchWithDialogAd. Both paths dismiss the loading dialog
 * first.
 */
public final class TextDialogAdCallback extends t7.b_2 {
    public final TextMainActivity host;
    public final Dialog dialog;
    public final Class target;
    public final int position;
    public final String text;

    public TextDialogAdCallback(TextMainActivity activity, Dialog dlg, Class cls, int pos, String str) {
        host = activity;
        dialog = dlg;
        target = cls;
        position = pos;
        text = str;
    }

    @Override
    public final void c(Object result) {
        t7.a_2 ad = (t7.a_2) result;
        host.interstitialAd = ad;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // e(host) is only called when the check against Lifecycle STARTED passes. Otherwise the
        // result is just kept in interstitialAd.
        if (host.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            host.interstitialAd.e(host);
        }
        host.interstitialAd.c(new TextMainListener(TextDialogAdCallback.this));
    }

    @Override
    public final void b(j7.i_2 adError) {
        host.interstitialAd = null;
        dialog.dismiss();
        // Retries with the backup id, which navigates on its own if that request fails too.
        host.launchWithInterstitial(target, position, text);
    }
}
