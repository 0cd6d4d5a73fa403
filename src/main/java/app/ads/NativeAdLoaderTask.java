/*
 * An AdListener that reacts to a failed load by clearing AdManager.secondNativeAd and requesting a
 * new small native ad for that slot. loadSmallNativeAd takes its ad unit id from
 * AdManager.getSmallNativeAdId and builds a loader through the adclient classes. It wires
 * SecondNativeLoadedCallback to fill the slot and SecondNativeFailureListener to clear it, then
 * sends one default request. A cached ad blocks new loads until something sets the slot to null.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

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

public final class NativeAdLoaderTask extends AdListener {

    public final Activity activity;

    public NativeAdLoaderTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.secondNativeAd = null;
        loadSmallNativeAd(activity);
    }

    private void loadSmallNativeAd( final Activity context) {

        // While an ad is cached the load is skipped, which is why onAdFailedToLoad clears the slot
        // before calling here.
        if (AdManager.secondNativeAd != null) return;

        // Unlike AdLoaderStarter, the id comes from AdManager and not from a prefs read guarded by
        // a try here.
        String adUnitId = AdManager.getSmallNativeAdId(context);
        Validate.checkNotNull(context, "context cannot be null");
        AdSdkContext client = AdSdkHolder.instance.sdkContext;
        AdRequestParams creator = AdRequestHelper.createParams(client);
        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(client, context, adUnitId, creator).create(context, false);
        // SecondNativeLoadedCallback stores each loaded ad in AdManager.secondNativeAd.
        SecondNativeLoadedCallback loadedCallback = new SecondNativeLoadedCallback();
        try {
            builder.addNativeAdListener(new NativeAdCallbackWrapper(loadedCallback));
        } catch (RemoteException e) {
            // Only logged, so the request still goes out, but no callback stores the ad in the
            // slot.
            AdLog.warn("Failed to add google native ad listener", e);
        }
        // SecondNativeFailureListener resets AdManager.secondNativeAd to null when a load fails.
        SecondNativeFailureListener failureListener = new SecondNativeFailureListener();
        try {
            builder.setAdListener(new AdListenerWrapper(failureListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building fails, a loader wrapping the error is made instead, so loadAd below runs
            // on both paths.
            adLoader = new AdLoader(context, builder.build());
        } catch (RemoteException e) {
            AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
            adLoader = new AdLoader(context, new AdErrorWrapper(error));
        }

        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
