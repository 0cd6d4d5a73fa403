package ads;

import app.ads.AdManager;
import adapi.AdLoadListener;
import adapi.LoadAdError;

/**
 * Clears the shared secondNativeAd when a load fails; no new request is made.
 */
public final class AdResetLoaderB extends AdLoadListener {

    @Override
    public void onAdFailedToLoad(LoadAdError i) {
        AdManager.secondNativeAd = null;
    }
}
