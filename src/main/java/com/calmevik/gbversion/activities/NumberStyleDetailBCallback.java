package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class NumberStyleDetailBCallback extends c_2 {
    public final NumberStyleDetailActivity.StyleDialogAdCallback host;

    public NumberStyleDetailBCallback(NumberStyleDetailActivity.StyleDialogAdCallback host) {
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
                // Reset happens before navigation, so the counters are already zero when the next
                // screen runs.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Unlike e(), this path dismisses the dialog, uses openActivity and keeps the counters.
        host.dialog.dismiss();
        host.activity.openActivity(host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
