/*
 * Answers a failed ad load with one more native ad request built by hand. An AdLoaderSdk builder
 * for the small native ad unit id gets a native-ad callback and a failure listener, becomes an
 * AdLoader and is sent with a default AdRequest. Trouble attaching either listener is logged and
 * skipped. Trouble building still yields a loader that is loaded.
 */
package ads;

import android.app.Activity;
import android.os.RemoteException;

import app.ads.AdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import adclient.AdError;
import adclient.AdErrorWrapper;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderSdk;
import adclient.AdSdkContext;
import adclient.AdSdkHolder;

import adinternal.AdLog;
import adinternal.AdRequestParams;
import adinternal.NativeAdCallbackWrapper;

import adhelper.AdErrorHelper;
import adhelper.AdRequestHelper;
import preconditions.Validate;

/**
 * On a failed native load, clears the shared ad and sends one new request; success goes to
 * NameStyleRetryAdHolder, failure to NameStyleRetryFailureListener.
 */
public final class NameStyleAdLoader extends AdListener {
    /**
     * Held for the listener's whole life. It is used as the context for the ad unit id, the SDK
     * builder and the AdLoader.
     */
    public final Activity activity;

    public NameStyleAdLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing the shared static slot first means other readers of secondNativeAd get null
        // from this point.
        AdManager.secondNativeAd = null;
        Activity activity = this.activity;
        if (AdManager.secondNativeAd == null) {
            String adUnitId = AdManager.getSmallNativeAdId(activity);
            Validate.checkNotNull(activity, "context cannot be null");
            AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
            AdRequestParams params = AdRequestHelper.createParams(sdkContext);
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(sdkContext, activity, adUnitId, params).create(activity, false);
            NameStyleRetryAdHolder nativeAdHolder = new NameStyleRetryAdHolder();
            try {
                // A RemoteException only gets logged. The retry still runs, minus this native-ad
                // callback.
                builder.addNativeAdListener(new NativeAdCallbackWrapper(nativeAdHolder));
            } catch (RemoteException e) {
                AdLog.logError("Failed to add google native ad listener", e);
            }
            NameStyleRetryFailureListener failureListener = new NameStyleRetryFailureListener();
            try {
                // Also only logged on failure, in which case the request goes out with no failure
                // listener.
                builder.setAdListener(new AdListenerWrapper(failureListener));
            } catch (RemoteException e) {
                AdLog.logError("Failed to set AdListener.", e);
            }
            AdLoader loader;
            try {
                // A build failure is turned into an AdError wrapped by the loader, so loadAd below
                // is reached whether or not build succeeds.
                loader = new AdLoader(activity, builder.build());
            } catch (RemoteException e) {
                AdError adError = AdErrorHelper.createError("Failed to build AdLoader.", e);
                loader = new AdLoader(activity, new AdErrorWrapper(adError));
            }
            // The request is a bare default. The failure's LoadAdError plays no part in it.
            loader.loadAd(new AdRequest.Builder().build());
        }
    }
}
