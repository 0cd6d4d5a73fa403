package com.calmevik.gbversion.activities;

import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class ShowImageDCallback extends c_2 {
    public final ShowImageActivity.ShowImageAdCallback host;

    public ShowImageDCallback(ShowImageActivity.ShowImageAdCallback host) {
        this.host = host;
    }

    @Override
    public void e() {
        // Reset the ad counters on the UI thread, then close the screen
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Counters are reset before finish(), so later ad limit checks start from zero.
                host.activity.finish();
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Finishes like e() but keeps adShowing and the counters unchanged.
        host.activity.finish();
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
