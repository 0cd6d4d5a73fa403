package app.ads;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Overwrites AdManager.nativeAd with each loaded ad, dropping any earlier one.
 */
public final class InterstitialLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd adConfig) {
        AdManager.nativeAd = adConfig;
    }
}
