package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class TextMainCaptionBCallback extends c_2 {
    public final TextMainCaptionActivityView.CaptionDialogAdCallback host;

    public TextMainCaptionBCallback(TextMainCaptionActivityView.CaptionDialogAdCallback host) {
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
                // Counters are cleared first, so the next screen sees both ad limits reset to
                // zero.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Unlike e(), this path dismisses the dialog and leaves the counters unchanged.
        host.dialog.dismiss();
        host.activity.launchTarget(host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
