package com.calmevik.gbversion.activities;

import counters.AdCounters;

/**
 * Paired with TextCaptionActivityView.AdCallback. Both f() and e() end in startCaptionActivity
 * with the same caption, and e() first zeroes the counters so thresholds count from 0 again.
 */
public final class TextCaptionListener extends l.c_2 {
    public final TextCaptionActivityView.AdCallback owner;

    public TextCaptionListener(TextCaptionActivityView.AdCallback adCallback) {
        owner = adCallback;
    }

    @Override
    public void f(j7.a_2 adError) {
        owner.owner.startCaptionActivity(owner.owner, owner.targetClass, owner.caption);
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
                owner.owner.startCaptionActivity(owner.owner, owner.targetClass, owner.caption);
            }
        });
    }
}
