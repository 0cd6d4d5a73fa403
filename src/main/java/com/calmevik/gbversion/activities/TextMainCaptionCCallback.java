package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class TextMainCaptionCCallback extends c_2 {
    public final TextMainCaptionActivityView.CaptionAdCallback host;

    public TextMainCaptionCCallback(TextMainCaptionActivityView.CaptionAdCallback host) {
        this.host = host;
    }

    @Override
    public void e() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Zeroing precedes startActivityClearTop, so the destination sees cleared ad
                // counters.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Goes to the same target as e() without resetting adShowing or the counters.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void g() {
        // Later readers of interstitialAd must expect null.
        host.activity.interstitialAd = null;
    }
}
