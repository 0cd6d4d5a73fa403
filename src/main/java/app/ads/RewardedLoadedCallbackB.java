package app.ads;

/**
 * Overwrites AdManager.secondNativeAd with each loaded ad, dropping any earlier one.
 */
public final class RewardedLoadedCallbackB implements x7.b_2.c_2 {
    @Override
    public void a(x7.b_2 adConfig) {
        AdManager.secondNativeAd = adConfig;
    }
}
