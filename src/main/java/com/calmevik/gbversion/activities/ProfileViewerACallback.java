package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class ProfileViewerACallback extends c_2 {
    public final ProfileViewerActivityView.ProfileViewerDialogAdCallback host;

    public ProfileViewerACallback(ProfileViewerActivityView.ProfileViewerDialogAdCallback host) {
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
                // Counters are zeroed first, so the next screen starts with both ad limits
                // cleared.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Unlike e(), the dialog is dismissed and navigateWithAd is used; counters are not reset.
        host.dialog.dismiss();
        host.activity.navigateWithAd(host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
