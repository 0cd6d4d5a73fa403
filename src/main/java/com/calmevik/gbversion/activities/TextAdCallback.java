package com.calmevik.gbversion.activities;

import counters.AdCounters;

/**
 * Callback for the backup request. On error it navigates directly with the original extras, so
 * there is no further retry.
 */
public final class TextAdCallback extends t7.b_2 {
    public final TextMainActivity host;
    public final Class target;
    public final int position;
    public final String text;

    public TextAdCallback(TextMainActivity activity, Class cls, int pos, String str) {
        host = activity;
        target = cls;
        position = pos;
        text = str;
    }

    @Override
    public final void c(Object result) {
        t7.a_2 ad = (t7.a_2) result;
        host.interstitialAd = ad;
        AdCounters.adShowing = true;
        // e(host) runs only when the check against Lifecycle STARTED passes.
        if (host.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            host.interstitialAd.e(host);
        }
        host.interstitialAd.c(new TextMainRetryListener(TextAdCallback.this));
    }

    @Override
    public final void b(j7.i_2 adError) {
        host.interstitialAd = null;
        host.startWithExtras(host, target, position, text);
    }
}
