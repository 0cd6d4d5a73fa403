/*
 * An AdListener that, when the ad it listens to fails to load, starts a new native ad load into
 * the shared static slot AdManager.nativeAd. loadNativeAd reads the ad unit id from the prefs
 * named by AdManager.bigNativePrefsName and builds a loader through the adclient classes. It
 * attaches NativeLoadedCallback to fill the slot and NativeFailureListener to clear it, then sends
 * one request. While the slot holds an ad, no load starts.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

public final class AdLoaderStarter extends AdListener {
    public final Activity activity;

    /**
     * The activity is kept because the failure callback gets no context of its own.
     */
    public AdLoaderStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the slot first lets the null check in loadNativeAd pass, so the reload
        // actually starts.
        AdManager.nativeAd = null;
        loadNativeAd(activity);
    }

    /**
     * Returns at once while an ad is cached, so this method never replaces a held ad.
     */
    private void loadNativeAd(Context context) {
        if (AdManager.nativeAd != null) {
            return;
        }
        String colorType;
        // Any failure reading prefs falls back to an empty id.
        try {
            SharedPreferences prefs = context.getSharedPreferences(AdManager.bigNativePrefsName, Context.MODE_PRIVATE);
            colorType = prefs.getString("color", "");
        } catch (Exception e) {
            colorType = "";
        }
        // The stored value is used as the ad unit id of the loader.
        Validate.checkNotNull(context, "context cannot be null");
        AdSdkContext client = AdSdkHolder.instance.sdkContext;
        AdRequestParams creator = AdRequestHelper.createParams(client);
        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(client, context, colorType, creator).create(context, false);
        NativeLoadedCallback loadedCallback = new NativeLoadedCallback();
        try {
            // A registration failure is only logged and the load still goes ahead, just without
            // this callback to fill the slot.
            builder.addNativeAdListener(new NativeAdCallbackWrapper(loadedCallback));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        // NativeFailureListener resets AdManager.nativeAd to null when a load fails.
        NativeFailureListener failureListener = new NativeFailureListener();
        try {
            builder.setAdListener(new AdListenerWrapper(failureListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building fails, a loader wrapping the error is made instead, so adLoader is set
            // on both paths and loadAd still runs.
            adLoader = new AdLoader(context, builder.build());
        } catch (RemoteException e) {
            AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
            adLoader = new AdLoader(context, new AdErrorWrapper(error));
        }
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
