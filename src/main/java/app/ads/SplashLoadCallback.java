/*
 * An interstitial load callback for the splash screen that stores the result in
 * activity.interstitialAd and moves the user on. A failed load clears the field and opens the
 * permission screen at once. A successful load shows the ad if the activity is started and
 * otherwise opens the permission screen. In both of those cases it attaches
 * SplashInterstitialShowCallback.
 */
package app.ads;

import com.calmevik.gbversion.adsmanager.SpleshActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashLoadCallback extends InterstitialAdLoadCallback {
    public final SpleshActivity activity;

    public SplashLoadCallback(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError adError) {
        activity.interstitialAd = null;
        activity.openPermissionScreen();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // Show the ad only while the activity is at least started.
        if (activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            activity.interstitialAd.show(activity);
        } else {
            activity.openPermissionScreen(); // not shown in the background: don't stay on the splash
        }
        activity.interstitialAd.setFullScreenContentCallback(new SplashInterstitialShowCallback(this));
    }
}
