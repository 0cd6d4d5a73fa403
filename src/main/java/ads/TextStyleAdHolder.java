/*
 * No state: every NativeAd this listener receives is assigned straight to AdManager.secondNativeAd
 * for other code to read.
 */
package ads;

import app.ads.AdManager;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stores the loaded ad as the shared secondNativeAd, replacing any earlier one.
 */
public final class TextStyleAdHolder implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(NativeAd config) {
        AdManager.secondNativeAd =config;
    }
}
