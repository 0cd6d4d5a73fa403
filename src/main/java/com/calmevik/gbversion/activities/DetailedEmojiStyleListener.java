package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;

/**
 * Paired with DetailedEmojiStyleActivityView.InterstitialLoadWithDialogCallback. f() dismisses its
 * loading dialog and retries through showInterstitialThen. e() zeroes the counters on the UI
 * thread and then opens targetClass.
 */
public final class DetailedEmojiStyleListener extends l.c_2 {
    public final DetailedEmojiStyleActivityView.InterstitialLoadWithDialogCallback owner;

    public DetailedEmojiStyleListener(DetailedEmojiStyleActivityView.InterstitialLoadWithDialogCallback interstitialLoadWithDialogCallback) {
        owner = interstitialLoadWithDialogCallback;
    }

    @Override
    public void f(j7.a_2 adError) {
        owner.dialog.dismiss();
        owner.owner.showInterstitialThen(owner.targetClass);
    }

    @Override
    public void g() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public void e() {
        owner.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                AdManager.startActivityClearTop(owner.owner, owner.targetClass);
            }
        });
    }
}
