package com.calmevik.gbversion.activities;

/**
 * Load callback for openWithAd. It never retries: on failure the target opens directly.
 */
public final class AdCallback extends t7.b_2 {

    public final StatusActivity activity;
    public final Class targetClass;

    public AdCallback(StatusActivity statusActivity, Class cls) {
        activity = statusActivity;
        targetClass = cls;
    }

    @Override
    public final void b(j7.i_2 loadAdError) {
        StatusActivity statusActivity = activity;
        statusActivity.interstitialAd = null;
        app.ads.AdManager.startActivityClearTop(statusActivity, targetClass);
    }

    @Override
    public final void c(Object obj) {
        t7.a_2 interstitialAd = (t7.a_2) obj;
        StatusActivity statusActivity = activity;
        statusActivity.interstitialAd = interstitialAd;
        counters.AdCounters.adShowing = true;
        // Same STARTED check as DialogAdCallback. The callback below is attached even when the ad
        // was not shown.
        if (statusActivity.A.b.b(androidx.lifecycle.g_2.c_2.STARTED) == true) {
            statusActivity.interstitialAd.e(statusActivity);
        }
        statusActivity.interstitialAd.c(new StatusOpenCallback(this));
    }
}
