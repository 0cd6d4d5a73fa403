package app.ads;

/**
 * Replaces whatever AdManager.nativeAd held with the newly loaded ad.
 */
public final class NativeLoadedCallback implements x7.b_2.c_2 {
    @Override
    public void a(x7.b_2 adConfig) {
        AdManager.nativeAd = adConfig;
    }
}
