/*
 * Chooses the splash screen's next step from a boolean result. Success opens the permission
 * screen. Failure loads a splash interstitial when AdManager.getInterSplash gives a non-empty
 * value, and otherwise also opens the permission screen.
 */
package app.ads;

import callbacks.ResultListener;

import com.calmevik.gbversion.adsmanager.SpleshActivity;

public final class SplashNavigationCallback implements ResultListener {
    public final SpleshActivity activity;

    public SplashNavigationCallback(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            activity.openPermissionScreen();
        } else {
            if (!AdManager.getInterSplash(activity).equals("")) {
                activity.loadSplashInterstitial();
            } else {
                activity.openPermissionScreen();
            }
        }
    }
}
