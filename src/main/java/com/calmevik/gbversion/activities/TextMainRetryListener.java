package com.calmevik.gbversion.activities;

import counters.AdCounters;

/**
 * Paired with TextMainActivity.TextAdCallback, which has no dialog. Both f() and e() call
 * startWithExtras with the same position and searchText, and e() first zeroes the counters.
 */
public final class TextMainRetryListener extends l.c_2 {
    public final TextMainActivity.TextAdCallback owner;

    public TextMainRetryListener(TextMainActivity.TextAdCallback textAdCallback) {
        owner = textAdCallback;
    }

    @Override
    public void f(j7.a_2 adError) {
        owner.owner.startWithExtras(owner.owner, owner.targetClass, owner.position, owner.searchText);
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
