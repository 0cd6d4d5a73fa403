package app.ads;

import com.calmevik.gbversion.adsmanager.SpleshActivity;

public final class SplashLoadCallback extends t7.b_2 {
    public final SpleshActivity activity;

    public SplashLoadCallback(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(final j7.i_2 adError) {
        // Cleared before navigating, so the activity never keeps an ad that failed to load.
        activity.interstitialAd = null;
        activity.openPermissionScreen();
    }

    @Override
    public void c(Object ad) {
        // Stored before the lifecycle check, so the activity holds the ad even when it is not
        // shown.
        t7.a_2 interstitialAd = (t7.a_2) ad;
        activity.interstitialAd = interstitialAd;
        // Show the ad only while the activity is at least started.
        if (activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            activity.interstitialAd.e(activity);
        } else {
            activity.openPermissionScreen(); // not shown in the background: don't stay on the splash
        }
        // Attached whether or not the lifecycle check allowed the ad to show.
        activity.interstitialAd.c(new InterstitialCallbackAdapter(this));
    }
}
