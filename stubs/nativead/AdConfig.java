// Stand-in for the Google Mobile Ads SDK's NativeAd under the app's renamed name nativead.AdConfig.
package nativead;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdConfig extends NativeAd {
    // Stand-in for NativeAd.OnNativeAdLoadedListener under the renamed name AdConfig.LoadCallback.
    public interface LoadCallback extends NativeAd.OnNativeAdLoadedListener {
        void onConfigLoaded(AdConfig config);

        // A plain NativeAd from the real-name loader carries nothing an AdConfig lacks, so a new
        // AdConfig stands for it.
        @Override
        default void onNativeAdLoaded(NativeAd nativeAd) {
            onConfigLoaded(nativeAd instanceof AdConfig ? (AdConfig) nativeAd : new AdConfig());
        }
    }
}
