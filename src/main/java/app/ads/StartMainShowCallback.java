package app.ads;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks of the interstitial opened from a StartMainDialogCallback host: dismissal
 * resets the AdCounters and starts host.targetActivity with clear-top, a show failure closes the
 * host's dialog and hands the target to launchWithPrefInterstitial, and showing nulls the
 * activity's interstitialAd.
 */
public final class StartMainShowCallback extends FullScreenContentCallback {
    public final StartMainDialogCallback host;

    public StartMainShowCallback(StartMainDialogCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The counter resets and the navigation both run on the UI thread.
        host.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The counters reset only once the ad has finished, just before leaving for the
                // target screen.
                AdCounters.adShowing = false;
                AdCounters.clickCount = 0;
                AdCounters.adCount = 0;
                AdManager.startActivityClearTop(host.activity, host.targetActivity);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The dialog is dismissed before the fallback launch, so it does not stay open over the
        // next step.
        host.dialog.dismiss();
        // On a show failure, the preference-driven launch is used instead of the direct start.
        host.activity.launchWithPrefInterstitial(host.targetActivity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is dropped as soon as the ad appears, before the dismissal callback runs.
        host.activity.interstitialAd = null;
    }
}
