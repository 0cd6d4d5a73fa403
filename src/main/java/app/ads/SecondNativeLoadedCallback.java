/*
 * Success side of the same slot: the ad handed over by the loader becomes the value
 * AdManager.secondNativeAd readers see next.
 */
package app.ads;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Replaces whatever AdManager.secondNativeAd held with the newly loaded ad.
 */
public final class SecondNativeLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd adConfig) {
        AdManager.secondNativeAd = adConfig;
    }
}
