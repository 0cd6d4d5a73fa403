package com.calmevik.gbversion.activities;

import counters.AdCounters;

/**
 * Paired with TextMainActivity.TextDialogAdCallback. f() closes the dialog and retries through
 * launchWithInterstitial. e() zeroes the counters, then starts targetClass with the saved position
 * and searchText.
 */
public final class TextMainListener extends l.c_2 {
    public final TextMainActivity.TextDialogAdCallback owner;

    public TextMainListener(TextMainActivity.TextDialogAdCallback textDialogAdCallback) {
        owner = textDialogAdCallback;
    }

    @Override
    public void f(j7.a_2 adError) {
        owner.dialog.dismiss();
        owner.owner.launchWithInterstitial(owner.targetClass, owner.position, owner.searchText);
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
                owner.owner.startWithExtras(owner.owner, owner.targetClass, owner.position, owner.searchText);
            }
        });
    }
}
