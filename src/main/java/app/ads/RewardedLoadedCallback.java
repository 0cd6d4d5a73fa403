package app.ads;

/**
 * Replaces whatever AdManager.secondNativeAd held with the newly loaded ad.
 */
public final class RewardedLoadedCallback implements x7.b_2.c_2 {
    @Override
    public void a(x7.b_2 adConfig) {
        AdManager.secondNativeAd = adConfig;
    }
}
