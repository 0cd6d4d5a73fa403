package ads;

import app.ads.AdManager;
import nativead.AdConfig;

/**
 * Stores the loaded ad as the shared secondNativeAd, replacing any earlier one.
 */
public final class NativeAdHolderH implements AdConfig.LoadCallback {

    @Override
    public void onConfigLoaded(AdConfig config) {
        AdManager.secondNativeAd =config;
    }
}
