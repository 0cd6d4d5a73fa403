package com.calmevik.gbversion.activities;

import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class TiktikStatusDCallback extends c_2 {
    public final TiktikStatusActivity.TiktikStatusAdCallback host;

    public TiktikStatusDCallback(TiktikStatusActivity.TiktikStatusAdCallback host) {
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
                // Counters are zeroed before finish(), so ad limit checks afterwards start over.
                host.activity.finish();
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Finishes as e() does, but without resetting adShowing or the counters.
        host.activity.finish();
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
