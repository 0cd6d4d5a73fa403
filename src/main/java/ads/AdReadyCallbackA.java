package ads;

import app.ads.AdManager;

public final class AdReadyCallbackA implements x7.b_2.c_2 {
    @Override
    public final void a(x7.b_2 nativeAd) {
        // Overwrites the shared AdManager.secondNativeAd, so the last callback to fire wins.
        AdManager.secondNativeAd = nativeAd;
    }
}
