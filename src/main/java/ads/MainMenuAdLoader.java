/*
 * An AdListener that starts one new native ad load when the load it watches fails.
 * onAdFailedToLoad clears the shared AdManager.secondNativeAd field and creates a builder for the
 * small native ad unit through the adclient wrappers. It attaches MainMenuRetryAdHolder to receive
 * a loaded ad and MainMenuRetryFailureListener to receive a failure, then calls loadAd with a
 * default request. Setup errors are only logged, and a failed build still produces an AdLoader, so
 * the method reaches loadAd either way.
 */
package ads;

import android.app.Activity;
import android.os.RemoteException;

import app.ads.AdManager;

import adclient.AdError;
import adclient.AdErrorWrapper;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderSdk;
import adclient.AdSdkContext;
import adclient.AdSdkHolder;
import adhelper.AdErrorHelper;
import adhelper.AdRequestHelper;
import adinternal.AdLog;
import adinternal.AdRequestParams;
import adinternal.NativeAdCallbackWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import preconditions.Validate;

public final class MainMenuAdLoader extends AdListener {
    /**
     * The Context for the ad unit lookup, the SDK builder and the AdLoader.
     */
    public final Activity activity;

    // On a failed load, clear the cached native ad and request a new one.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdManager.secondNativeAd = null;
        Activity activity = this.activity;
        if (AdManager.secondNativeAd == null) {
            String adUnitId = AdManager.getSmallNativeAdId(activity);
            Validate.checkNotNull(activity, "context cannot be null");
            // The SDK context comes from a process-wide holder, not from the activity.
            AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
            AdRequestParams params = AdRequestHelper.createParams(sdkContext);
            // create returns the builder that the two listeners below are registered on before
            // build is called.
            AdLoaderBuilder builder = (AdLoaderBuilder) (new AdLoaderSdk(sdkContext, activity, adUnitId, params)).create(activity, false);
            MainMenuRetryAdHolder nativeAdHolder = new MainMenuRetryAdHolder();

            try {
                // If this fails, the retry still goes ahead, but no native ad callback is
                // registered.
                builder.addNativeAdListener(new NativeAdCallbackWrapper(nativeAdHolder));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            // MainMenuRetryFailureListener only clears the field and requests nothing, so a failure of this
            // retry does not start yet another one.
            MainMenuRetryFailureListener failureListener = new MainMenuRetryFailureListener();

            try {
                builder.setAdListener(new AdListenerWrapper(failureListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            // If build throws, the loader is made from an error wrapper instead, so there is still
            // an AdLoader to call loadAd on.
            try {
                adLoader = new AdLoader(activity, builder.build());
            } catch (RemoteException e) {
                AdError buildError = AdErrorHelper.createError("Failed to build AdLoader.", e);
                adLoader = new AdLoader(activity, new AdErrorWrapper(buildError));
            }

            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    public MainMenuAdLoader(Activity activity) {
        this.activity = activity;
    }
}
