/*
 * An interstitial load callback used while a dialog is shown in StartMainActivity. Both outcomes
 * dismiss the dialog. On failure it clears activity.interstitialAd and goes on at once through
 * launchWithPrefInterstitial with MainHomeActivityView. On success it stores the ad, sets
 * AdCounters.adShowing, shows the ad if the activity is started and attaches
 * StartMainShowCallback.
 */
package app.ads;

import android.app.Dialog;

import com.calmevik.gbversion.activities.MainHomeActivityView;
import com.calmevik.gbversion.adsmanager.StartMainActivity;

import counters.AdCounters;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class StartMainDialogCallback extends InterstitialAdLoadCallback {
    public final StartMainActivity activity;
    public final Dialog dialog;
    /**
     * Fixed to MainHomeActivityView in the constructor and launched only on the failure path.
     */
    public final Class targetActivity;

    public StartMainDialogCallback(StartMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.targetActivity = MainHomeActivityView.class;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError adError) {
        activity.interstitialAd = null;
        dialog.dismiss();
        activity.launchWithPrefInterstitial(targetActivity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // AdCounters.adShowing is set on load. StartMainShowCallback.onAdDismissedFullScreenContent() resets it to false after
        // the ad finishes.
        AdCounters.adShowing = true;
        dialog.dismiss();
        // Show the ad only while the activity is at least started.
        if (activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            // If the activity is not started, the ad is kept in activity.interstitialAd without
            // being shown, and this callback launches nothing.
            activity.interstitialAd.show(activity);
        }
        activity.interstitialAd.setFullScreenContentCallback(new StartMainShowCallback(this));
    }
}
