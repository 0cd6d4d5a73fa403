package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;

/**
 * Callback for the backup request. On error it opens the target with clear-top and does not retry.
 */
public final class CaptionAdCallback extends t7.b_2 {
    public final TextMainCaptionActivityView host;
    public final Class target;

    public CaptionAdCallback(TextMainCaptionActivityView activity, Class cls) {
        host = activity;
        target = cls;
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
        host.interstitialAd.c(new TextMainCaptionCCallback(CaptionAdCallback.this));
    }

    @Override
    public final void b(j7.i_2 adError) {
        host.interstitialAd = null;
        AdManager.startActivityClearTop(host, target);
    }
}
