package com.calmevik.gbversion.activities;

import counters.AdCounters;

/**
 * Handles the backup request. There is no dialog, and b goes straight to the target with the saved
 * position, so failures do not chain.
 */
public final class MainAdCallback extends t7.b_2 {
    public final NameMainActivity owner;
    public final Class<?> targetActivity;
    public final int position;

    public MainAdCallback(NameMainActivity owner, Class<?> targetActivity, int position) {
        this.owner = owner;
        this.targetActivity = targetActivity;
        this.position = position;
    }


    @Override
    public final void b(j7.i_2 loadAdError) {
        owner.interstitialAd = null;
        owner.startActivityWithExtras(owner, targetActivity, position);
    }

    @Override
    public final void c(Object ad) {
        t7.a_2 interstitialAd = (t7.a_2) ad;

        owner.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;

        // Shown only while the owner passes the STARTED check; the ad is stored either way.
        if (owner.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            owner.interstitialAd.e(owner);
        }

        owner.interstitialAd.c(new NameMainRetryCallback(this));
    }


}
