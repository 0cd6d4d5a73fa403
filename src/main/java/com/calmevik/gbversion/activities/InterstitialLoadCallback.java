package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.i_2;
import t7.a_2;
import t7.b_2;

/**
 * Load callback that navigates to the given target when loading fails.
 */
public final class InterstitialLoadCallback extends b_2 {
    public final DetailedEmojiStyleActivityView activity;
    public final Class target;

    @Override
    public void b(i_2 loadAdError) {
        activity.interstitialAd = null;
        // Failure navigates straight away, so back never dead-ends on a failed load.
        AdManager.startActivityClearTop(activity, target);
    }

    @Override
    public void c(Object o) {
        a_2 interstitialAd = (a_2) o;
        activity.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;

        // The ad is shown only if the STARTED check passes. The listener is attached either way.
        if (activity.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            activity.interstitialAd.e(activity);
        }
        activity.interstitialAd.c(new DetailedEmojiStyleCallback(this));
    }

    public InterstitialLoadCallback(DetailedEmojiStyleActivityView activity, Class c){
        this.activity = activity;
        this.target = c;
    }
}
