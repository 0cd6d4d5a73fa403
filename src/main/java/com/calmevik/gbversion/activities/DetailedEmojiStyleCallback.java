package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class DetailedEmojiStyleCallback extends c_2 {
    public final DetailedEmojiStyleActivityView.InterstitialLoadCallback host;

    public DetailedEmojiStyleCallback(DetailedEmojiStyleActivityView.InterstitialLoadCallback host) {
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
                // Counters are cleared before leaving, so on the next screen both ad limits count
                // up again from zero.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Same destination as e(), but adShowing and the counters keep their values.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
