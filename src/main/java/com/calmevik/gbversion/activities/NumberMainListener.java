package com.calmevik.gbversion.activities;

import counters.AdCounters;

/**
 * Paired with NumberMainActivity.DialogAdCallback. f() closes the dialog and retries through
 * openActivityWithAd. e() zeroes the counters, then calls openActivity with the saved position and
 * searchQuery.
 */
public final class NumberMainListener extends l.c_2 {
    public final NumberMainActivity.DialogAdCallback owner;

    public NumberMainListener(NumberMainActivity.DialogAdCallback dialogAdCallback) {
        owner = dialogAdCallback;
    }

    @Override
    public void f(j7.a_2 adError) {
        owner.dialog.dismiss();
        owner.owner.openActivityWithAd(owner.targetClass, owner.position, owner.searchQuery);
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
                owner.owner.openActivity(owner.owner, owner.targetClass, owner.position, owner.searchQuery);
            }
        });
    }
}
