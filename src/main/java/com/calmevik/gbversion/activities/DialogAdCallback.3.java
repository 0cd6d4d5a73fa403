package com.calmevik.gbversion.activities;

import android.app.Dialog;
import androidx.lifecycle.Lifecycle;
import counters.AdCounters;

/**
 * Callback for openWithAdDialog. Both outcomes dismiss the loading dialog first, so it does not
 * stay up over the next step.
 */
public final class DialogAdCallback extends t7.b_2 {
    public final TextCaptionActivityView activity;
    public final Dialog dialog;
    public final Class targetClass;
    public final String caption;

    public DialogAdCallback(TextCaptionActivityView activity, Dialog dialog, Class activityClass, String caption) {
        this.activity = activity;
        this.dialog = dialog;
        this.targetClass = activityClass;
        this.caption = caption;
    }

    @Override
    public final void c(Object loadedAd) {
        t7.a_2 interstitialAd = (t7.a_2) loadedAd;
        activity.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // Only show while the activity is at least started
        if (activity.A.b.isAtLeast(Lifecycle.State.STARTED)) {
            activity.interstitialAd.e(activity
            );
        }
        activity.interstitialAd.c(new TextCaptionCallback(this));
    }

    @Override
    public final void b(j7.i_2 loadAdError) {
        activity.interstitialAd = null;
        dialog.dismiss();
        // A failed request gets one more attempt through openWithInterstitial with the other id.
        // That path then opens the target directly.
        activity.openWithInterstitial(targetClass, caption);
    }
}
