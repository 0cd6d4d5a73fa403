package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class TextStyleDetailBCallback extends c_2 {
    public final TextStyleDetailActivity.DialogAdLoadCallback host;

    public TextStyleDetailBCallback(TextStyleDetailActivity.DialogAdLoadCallback host) {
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
                // Counters are reset before navigating, so both ad limits start over on the next
                // screen.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Only f() dismisses the dialog; it opens the target with navigateWithAd and keeps the
        // counters.
        host.dialog.dismiss();
        host.activity.navigateWithAd(host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
