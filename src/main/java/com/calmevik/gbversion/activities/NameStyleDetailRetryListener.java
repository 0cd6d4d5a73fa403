package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;

/**
 * Paired with NameStyleDetailActivity.StyleAdCallback, which has no dialog. f() opens targetClass
 * directly, and e() zeroes the counters before doing the same.
 */
public final class NameStyleDetailRetryListener extends l.c_2 {
    public final NameStyleDetailActivity.StyleAdCallback owner;

    public NameStyleDetailRetryListener(NameStyleDetailActivity.StyleAdCallback adCallback) {
        owner = adCallback;
    }

    @Override
    public void f(j7.a_2 adError) {
        AdManager.startActivityClearTop(owner.owner, owner.targetClass);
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
