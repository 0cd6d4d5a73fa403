/*
 * Decides the splash screen's next step once a boolean result arrives: true goes straight to the
 * permission screen, and false goes there too unless AdManager.getInterSplash returns a non-empty
 * id, in which case the splash interstitial is loaded first.
 */
package app.ads;

import callbacks.ResultListener;

import com.calmevik.gbversion.adsmanager.SpleshActivity;

public final class SplashAppOpenResultCallback implements ResultListener {
    public final SpleshActivity activity;

    public SplashAppOpenResultCallback(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean canRequestAds) {
        if (canRequestAds) {
            activity.openPermissionScreen();
        } else {
            // An empty splash id skips the ad and navigates at once. getInterSplash must not
            // return null, since equals is called on its result.
            if (!AdManager.getInterSplash(activity).equals("")) {
                activity.loadSplashInterstitial();
            } else {
                activity.openPermissionScreen();
            }
        }
    }
}
