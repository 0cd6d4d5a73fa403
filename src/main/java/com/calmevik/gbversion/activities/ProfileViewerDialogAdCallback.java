package com.calmevik.gbversion.activities;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import counters.AdCounters;

public final class ProfileViewerDialogAdCallback extends t7.b_2 {
    public final ProfileViewerActivityView host;
    public final Dialog dialog;
    public final Class targetClass;

    public ProfileViewerDialogAdCallback(ProfileViewerActivityView host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
        this.targetClass = WAStatusActivity.class;
    }

    @Override
    public final void b(j7.i_2 error) {
        host.interstitialAd = null;
        dialog.dismiss();
        host.navigateWithAd(targetClass);
    }

    @Override
    public final void c(Object ad) {
        host.interstitialAd = (t7.a_2) ad;
        AdCounters.adShowing = true;
        dialog.dismiss();
        if (host.A.b.isAtLeast(Lifecycle.State.STARTED)) {
            host.interstitialAd.e(host);
        }
        host.interstitialAd.c(new ProfileViewerACallback(this));
    }
}
