package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class HelpScreenOneCCallback extends c_2 {
    public final HelpScreenOneActivityView.OneAdCallback host;

    public HelpScreenOneCCallback(HelpScreenOneActivityView.OneAdCallback host) {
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
                // Counters are cleared first, so the destination starts with both ad limits reset.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Same target as e(); no counter reset on this path.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
