package com.calmevik.gbversion.activities;

import counters.AdCounters;

/**
 * Paired with NumberMainActivity.AdCallback, which has no dialog. Both f() and e() call
 * openActivity with the same position and searchQuery, and e() first zeroes the counters.
 */
public final class NumberMainRetryListener extends l.c_2 {
    public final NumberMainActivity.AdCallback owner;

    public NumberMainRetryListener(NumberMainActivity.AdCallback adCallback) {
        owner = adCallback;
    }

    @Override
    public void f(j7.a_2 adError) {
        owner.owner.openActivity(owner.owner, owner.targetClass, owner.position, owner.searchQuery);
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
