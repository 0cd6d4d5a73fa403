package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import j7.a_2;
import l.c_2;

public final class SettingMainFCallback extends c_2 {
    public final SettingMainActivity.SettingAdDialogCallback host;

    public SettingMainFCallback(SettingMainActivity.SettingAdDialogCallback host) {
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
                // Reset before navigating, so ad limit checks on the next screen begin from zero.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void f(a_2 error) {
        // The dialog is dismissed on this path but not in e(); the counters are kept.
        host.dialog.dismiss();
        host.activity.openActivity(host.targetClass);
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
