/*
 * Puts each loaded native ad into the shared AdManager.nativeAd slot, replacing any ad held there.
 */
package app.ads;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd adConfig) {
        AdManager.nativeAd = adConfig;
    }
}
