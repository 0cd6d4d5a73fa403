/*
 * Full-screen callbacks of the splash interstitial: each way the ad can end, dismissed or failed
 * to show, leads to host.activity.openPermissionScreen, and once the ad shows, the activity's
 * interstitialAd reference is dropped.
 */
package app.ads;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashInterstitialShowCallback extends FullScreenContentCallback {
    public final SplashLoadCallback host;

    public SplashInterstitialShowCallback(SplashLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // runOnUiThread runs the navigation at once on the UI thread, or posts it there otherwise.
        host.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.activity.openPermissionScreen();
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike onAdDismissedFullScreenContent(), this navigates on the calling thread.
        host.activity.openPermissionScreen();
    }

    /**
     * From the moment the ad is on screen, the activity's interstitialAd is null, so any later
     * read of that field finds no ad.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        host.activity.interstitialAd = null;
    }
}
