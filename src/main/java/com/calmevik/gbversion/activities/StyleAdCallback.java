package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;

/**
 * Handles the backup request. b opens the target directly, so a second failure leads to no further
 * request.
 */
public final class StyleAdCallback extends t7.b_2 {
    public final NameStyleDetailActivity owner;
    public final Class<?> targetActivity;

    public StyleAdCallback(NameStyleDetailActivity owner, Class<?> targetActivity) {
        this.owner = owner;
        this.targetActivity = targetActivity;
    }


    @Override
    public final void b(j7.i_2 loadAdError) {
        owner.interstitialAd = null;
        AdManager.openActivity(owner, targetActivity);
    }


    @Override
    public final void c(Object ad) {
        t7.a_2 interstitialAd = (t7.a_2) ad;

        owner.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;

        // Shown only while the owner passes the STARTED check; otherwise it is kept in
        // owner.interstitialAd.
        if (owner.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            owner.interstitialAd.e(owner);
        }

        owner.interstitialAd.c(new NameStyleDetailRetryListener(this));
    }


}
