package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import androidx.lifecycle.Lifecycle;
import j7.i_2;
import t7.a_2;
import t7.b_2;

/**
 * Handler for the second load attempt. A failed load navigates to targetClass at once instead of
 * trying again.
 */
public final class StatusAdCallback extends b_2 {
    public final ShowMyStatusActivity owner;
    public final Class targetClass;

    public StatusAdCallback(ShowMyStatusActivity activity, Class targetClass) {
        owner = activity;
        this.targetClass = targetClass;
    }

    @Override
    public final void b(i_2 adError) {
        owner.interstitialAd = null;
        AdManager.startActivityClearTop(owner, targetClass);
    }

    @Override
    public final void c(Object loadedAd) {
        owner.interstitialAd = (a_2) loadedAd;
        // This flag is set before the STARTED check, so it records a load even when the ad is not
        // shown.
        AdCounters.adShowing = true;
        // Show the ad only while the activity is at least started
        if (owner.A.b.b(Lifecycle.State.STARTED)) {
            owner.interstitialAd.e(owner);
        }
        owner.interstitialAd.c(new ShowMyStatusOpenCallback(this));
    }
}
