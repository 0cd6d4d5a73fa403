package com.calmevik.gbversion.activities;

import androidx.lifecycle.Lifecycle;

import app.ads.AdManager;
import counters.AdCounters;

public final class SettingAdLoadCallback extends t7.b_2 {
    public final SettingMainActivity host;
    public final Class targetClass;

    public SettingAdLoadCallback(SettingMainActivity host, Class targetClass) {
        this.host = host;
        this.targetClass = targetClass;
    }

    @Override
    public final void b(j7.i_2 error) {
        host.interstitialAd = null;
        AdManager.openActivity(host, targetClass);
    }

    @Override
    public final void c(Object ad) {
        host.interstitialAd = (t7.a_2) ad;
        AdCounters.adShowing = true;
        if (host.A.b.isAtLeast(Lifecycle.State.STARTED)) {
            host.interstitialAd.e(host);
        }
        host.interstitialAd.c(new SettingMainGCallback(this));
    }
}
