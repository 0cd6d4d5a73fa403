package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class TextMirrorBCallback extends c_2 {
    public final TextMirrorActivityView.DialogAdCallback host;

    public TextMirrorBCallback(TextMirrorActivityView.DialogAdCallback host) {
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
                // Resetting first means the next screen starts with zeroed counters.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // The dialog is dismissed only on this path; counters stay, and loadInterstitialThenNavigate replaces
        // startActivityClearTop.
        host.dialog.dismiss();
        host.activity.loadInterstitialThenNavigate(host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
