package app.ads;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Overwrites AdManager.secondNativeAd with each loaded ad, dropping any earlier one.
 */
public final class RewardedLoadedCallbackB implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd adConfig) {
        AdManager.secondNativeAd = adConfig;
    }
}
