package com.calmevik.gbversion.activities;

import counters.AdCounters;

import app.ads.AdManager;

/**
 * Load callback for navigateWithAd. A failed load opens clazz with clear-top; a loaded ad is
 * stored and flagged ready before the started check.
 */
public final class AdLoadCallback extends t7.b_2 {
    public final Class clazz;
    public final TextStyleDetailActivity host;

    public AdLoadCallback(TextStyleDetailActivity host, Class clazz) {
        this.host = host;
        this.clazz = clazz;
    }

    @Override
    public final void b(j7.i_2 loadAdError) {
        TextStyleDetailActivity activity = this.host;
        activity.interstitialAd = null;
        AdManager.startActivityClearTop(activity, this.clazz);
    }

    @Override
    public final void c(t7.a_2 interstitialAd) {
        TextStyleDetailActivity activity = this.host;
        activity.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        if (activity.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            TextStyleDetailActivity activity2 = this.host;
            activity2.interstitialAd.e(activity2);
        }

        this.host.interstitialAd.c(new TextStyleDetailCCallback(this));
    }
}
