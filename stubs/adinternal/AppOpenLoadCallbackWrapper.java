// Stand-in for the Google Mobile Ads SDK's internal AppOpenAdLoadCallback wrapper under the
// readable name adinternal.AppOpenLoadCallbackWrapper.
package adinternal;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallbackWrapper {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenLoadCallbackWrapper(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }
}
