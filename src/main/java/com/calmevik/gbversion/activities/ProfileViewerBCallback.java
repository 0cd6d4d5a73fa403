package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class ProfileViewerBCallback extends c_2 {
    public final ProfileViewerActivityView.ProfileViewerAdCallback host;

    public ProfileViewerBCallback(ProfileViewerActivityView.ProfileViewerAdCallback host) {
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
                // Zeroing comes before navigation, so the destination starts with cleared ad
                // counters.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // Same target as e(), without resetting adShowing or the counters.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void g() {
        // interstitialAd reads null from here on.
        host.activity.interstitialAd = null;
    }
}
