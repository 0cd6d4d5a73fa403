/*
 * Writes the same static field as MainMenuAdHolder; neither listener checks whether an ad is
 * already stored before assigning.
 */
package ads;

import app.ads.AdManager;
import com.google.android.gms.ads.nativead.NativeAd;

public final class MainMenuRetryAdHolder implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Overwrites the shared AdManager.secondNativeAd, so the last callback to fire wins.
        AdManager.secondNativeAd = nativeAd;
    }
}
