package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class TextMirrorCCallback extends c_2 {
    public final TextMirrorActivityView.AdCallback host;

    public TextMirrorCCallback(TextMirrorActivityView.AdCallback host) {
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
                // Reset precedes navigation, so the destination sees adShowing false and zero
                // counts.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Reaches the same target as e() but leaves the counters untouched.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
