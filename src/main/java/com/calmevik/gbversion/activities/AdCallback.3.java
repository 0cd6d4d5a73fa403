package com.calmevik.gbversion.activities;

import androidx.lifecycle.Lifecycle;
import counters.AdCounters;

/**
 * Second-stage callback for openWithInterstitial. It has no dialog to dismiss, and a failure ends
 * the chain by opening the target activity.
 */
public final class AdCallback extends t7.b_2 {
    public final TextCaptionActivityView activity;
    public final Class targetClass;
    public final String caption;

    public AdCallback(TextCaptionActivityView activity, Class activityClass, String caption) {
        this.activity = activity;
        this.targetClass = activityClass;
        this.caption = caption;
    }

    @Override
    public final void c(Object loadedAd) {
        t7.a_2 interstitialAd = (t7.a_2) loadedAd;
        activity.interstitialAd = interstitialAd;
        // This flag is set even when the show call below is skipped because the activity is not
        // yet STARTED.
        AdCounters.adShowing = true;
        // Only show while the activity is at least started
        if (activity.A.b.isAtLeast(Lifecycle.State.STARTED)) {
            activity.interstitialAd.e(activity);
        }
        activity.interstitialAd.c(new TextCaptionListener(this));
    }

    @Override
    public final void b(j7.i_2 loadAdError) {
        activity.interstitialAd = null;
        activity.startCaptionActivity(activity, targetClass, caption);
    }
}
