package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;
import j7.i_2;
import t7.a_2;
import t7.b_2;

/**
 * Load callback used while the loading dialog is shown. Its target is always
 * MainMenuEmojiActivityView.
 */
public final class InterstitialLoadWithDialogCallback extends b_2 {
    public final DetailedEmojiStyleActivityView activity;
    public final Class target;
    public final Dialog dialog;

    @Override
    public void b(i_2 loadAdError) {
        activity.interstitialAd = null;
        dialog.dismiss();
        // Dismisses the dialog and then retries once with the other interstitial unit.
        activity.showInterstitialThen(target);
    }

    @Override
    public void c(Object o) {
        a_2 interstitialAd = (a_2) o;
        activity.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();

        // The ad is shown only if the STARTED check passes. Otherwise it stays stored on the
        // activity unshown.
        if (activity.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
            activity.interstitialAd.e(activity);
        }
        activity.interstitialAd.c(new DetailedEmojiStyleListener(this));
    }

    public InterstitialLoadWithDialogCallback(DetailedEmojiStyleActivityView activity, Dialog dialog){
        this.activity = activity;
        this.target = MainMenuEmojiActivityView.class;
        this.dialog = dialog;
    }
}
