/*
 * Requests one app-open ad and shows it over the activity as soon as it arrives, reporting the
 * outcome through ResultListener. load() attaches a FullScreenContentCallback before calling
 * show(), so a dismissed ad reports true and a failed show reports false. A failed load reports
 * false straight from the load callback, and showing without a later dismissal reports nothing.
 */
package appopen;

import com.calmevik.gbversion.adsmanager.SpleshActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import callbacks.ResultListener;

/**
 * Loads an app-open ad for the splash screen and shows it over that screen. The listener hears
 * true once the ad has been shown and closed, false when loading or showing fails.
 */
public class AppOpenManager {
    public final SpleshActivity activity;

    public AppOpenManager(SpleshActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call sends a new default AdRequest and no ad is kept between calls, so a second call
     * loads and shows a second ad.
     */
    public void load(String adUnitId, final ResultListener listener) {
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.onResult(true);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        listener.onResult(false);
                    }
                });
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.onResult(false);
            }
        });
    }
}
