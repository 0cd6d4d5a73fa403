package com.calmevik.gbversion.activities;

import counters.AdCounters;
import androidx.lifecycle.Lifecycle;
import j7.i_2;
import t7.a_2;
import t7.b_2;

/**
 * Handler for the second load attempt. A failure finishes the host straight away, so no third
 * attempt follows.
 */
public final class ShowImageAdCallback extends b_2 {
    public final ShowImageActivity host;

    public ShowImageAdCallback(ShowImageActivity host) {
        this.host = host;
    }

    @Override
    public final void b(i_2 adError) {
        host.interstitialAd = null;
        host.finish();
    }

    @Override
    public final void c(Object loadedAd) {
        host.interstitialAd = (a_2) loadedAd;
        // This flag is set even if the host is below STARTED and the ad is therefore not shown.
        AdCounters.adShowing = true;
        // Show the ad only while the activity is at least started
        if (host.A.b.b(Lifecycle.State.STARTED)) {
            host.interstitialAd.e(host);
        }
        host.interstitialAd.c(new ShowImageContentCallback(this));
    }
}
