// Stand-in for the Google Mobile Ads SDK's AppOpenAd: loads as AdStandIn answers; show() reports
// the ad shown and dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A concrete class here; the SDK's AppOpenAd is abstract and only load() hands one out.
 */
public class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    protected AppOpenAd() {
    }

    /**
     * Context, ad unit and request are ignored; only the callback is used.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        AppOpenAd ad = new AppOpenAd();
        AdStandIn.answer(() -> callback.onAdLoaded(ad), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    /**
     * activity is ignored and nothing is drawn.
     */
    public void show(Activity activity) {
        AdStandIn.show(this::getFullScreenContentCallback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
