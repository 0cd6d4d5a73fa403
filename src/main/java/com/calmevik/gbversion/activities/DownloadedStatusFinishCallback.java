package com.calmevik.gbversion.activities;

import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class DownloadedStatusFinishCallback extends c_2 {
    public final DownloadedStatusPlayerActivityView.AdCallback host;

    public DownloadedStatusFinishCallback(DownloadedStatusPlayerActivityView.AdCallback host) {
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
                // Counters are zeroed before finish(), so later ad limit checks begin again from
                // zero.
                host.activity.finish();
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Finishes like e() but skips the counter reset.
        host.activity.finish();
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
