package com.calmevik.gbversion.activities;

import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class HelpScreenFourCCallback extends c_2 {
    public final HelpScreenFourActivityView.FourAdCallback host;

    public HelpScreenFourCCallback(HelpScreenFourActivityView.FourAdCallback host) {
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
                // Counters are cleared before navigateTo, so later ad limit checks start at zero.
                host.activity.navigateTo(host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Same navigateTo as e(), but the counters are not reset.
        host.activity.navigateTo(host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
