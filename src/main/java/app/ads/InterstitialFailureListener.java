package app.ads;

/**
 * A null nativeAd lets the next loadSmallNativeAd call start a fresh load.
 */
public final class InterstitialFailureListener extends j7.b_2 {
    @Override
    public void c(j7.i_2 loadAdError) {
        AdManager.nativeAd = null;
    }
}
