package com.calmevik.gbversion.activities;

import androidx.lifecycle.Lifecycle;

import counters.AdCounters;

/**
 * Result handler for loadInterstitialAd.
 */
public final class FinishingAdLoadCallback extends t7.b_2 {
    public final ShowWAStatusActivity owner;

    public FinishingAdLoadCallback(ShowWAStatusActivity showwastatusactivity) {
        super();
        owner = showwastatusactivity;
    }

    @Override
    public final void c(Object o) {
        t7.a_2 interstitialad = (t7.a_2) o;
        owner.interstitialAd = interstitialad;
        AdCounters.adShowing = true;
        // Same guard: e(owner) runs only while owner is at least STARTED.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            owner.interstitialAd.e(owner);
        }
        owner.interstitialAd.c(new ShowWAStatusCloseCallback(this));
    }

    @Override
    public final void b(j7.i_2 loadadError) {
        owner.interstitialAd = null;
        // With no further fallback, a failed load ends the activity.
        owner.finish();
    }
}
