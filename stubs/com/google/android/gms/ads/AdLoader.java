// Stand-in for the Google Mobile Ads SDK's AdLoader: made from what the internal loader builder
// (adclient.AdLoaderBuilder) built; a load reports to its listeners as AdStandIn answers, and a
// fill hands over a plain NativeAd.
package com.google.android.gms.ads;

import adclient.AdErrorWrapper;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderSdk;
import adclient.AdSdkHolder;
import adhelper.AdErrorHelper;
import adhelper.AdRequestHelper;
import adinternal.AdLog;
import adinternal.NativeAdCallbackWrapper;
import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    public AdLoader(Context context, AdLoaderBuilder.Loader loader) {
        this.nativeListener = loader.nativeListener();
        this.adListener = loader.adListener();
    }

    /**
     * The request is ignored here, whereas the SDK sends its targeting to the ad server;
     * isLoading() and loadAds(), which the SDK's AdLoader also offers, do not exist in this stub.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.answer(() -> {
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new NativeAd());
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /** builder is the internal loader builder the calls go to. */
    public static class Builder {
        private final Context context;
        public final AdLoaderBuilder builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builder = (AdLoaderBuilder) new AdLoaderSdk(AdSdkHolder.instance.sdkContext, context, adUnitId,
                    AdRequestHelper.createParams(AdSdkHolder.instance.sdkContext)).create(context, false);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            try {
                builder.addNativeAdListener(new NativeAdCallbackWrapper(listener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            try {
                builder.setAdListener(new AdListenerWrapper(listener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(context, builder.build());
            } catch (RemoteException e) {
                return new AdLoader(context, new AdErrorWrapper(AdErrorHelper.createError("Failed to build AdLoader.", e)));
            }
        }
    }
}
