package ads;

import app.ads.AdManager;

/**
 * Only clears the shared ad and requests no replacement, so retries stop here.
 */
public final class AdClearingListenerA extends j7.b_2 {
    @Override
    public final void c(j7.i_2 error) {
        AdManager.secondNativeAd = null;
    }
}
