// Stand-in for the Google Mobile Ads SDK's internal wrapper of a NativeAd.OnNativeAdLoadedListener under the app's renamed name adinternal.NativeAdCallbackWrapper.
package adinternal;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdCallbackWrapper {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdCallbackWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public NativeAd.OnNativeAdLoadedListener getListener() {
        return listener;
    }
}
