package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class DownloaderStatusFCallback extends c_2 {
    public final DownloaderStatusActivityView.DialogOpenAdCallback host;

    public DownloaderStatusFCallback(DownloaderStatusActivityView.DialogOpenAdCallback host) {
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
                // Counters are zeroed before navigating, so the ad limits start over on the next
                // screen.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Unlike e(), this path dismisses the dialog and keeps the counters as they were.
        host.dialog.dismiss();
        host.activity.loadAdThenOpen(host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
