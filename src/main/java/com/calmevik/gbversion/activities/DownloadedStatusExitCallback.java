package com.calmevik.gbversion.activities;

import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class DownloadedStatusExitCallback extends c_2 {
    public final DownloadedStatusPlayerActivityView.DialogAdCallback host;

    public DownloadedStatusExitCallback(DownloadedStatusPlayerActivityView.DialogAdCallback host) {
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
        // Unlike e(), the dialog is dismissed and loadInterstitialAd() replaces finish(); counters
        // stay unchanged.
        host.dialog.dismiss();
        host.activity.loadInterstitialAd();
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
