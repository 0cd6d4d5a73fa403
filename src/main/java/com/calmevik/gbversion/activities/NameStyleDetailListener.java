package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;

/**
 * Paired with NameStyleDetailActivity.StyleDialogAdCallback. f() closes that callback's loading
 * dialog and retries through startActivityWithAd. e() zeroes the counters and then opens targetClass.
 */
public final class NameStyleDetailListener extends l.c_2 {
    public final NameStyleDetailActivity.StyleDialogAdCallback owner;

    public NameStyleDetailListener(NameStyleDetailActivity.StyleDialogAdCallback dialogAdCallback) {
        owner = dialogAdCallback;
    }

    @Override
    public void f(j7.a_2 adError) {
        owner.dialog.dismiss();
        owner.owner.startActivityWithAd(owner.targetClass);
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
