package app.ads;

/**
 * A null secondNativeAd lets the next load attempt proceed.
 */
public final class NativeFailureListener extends j7.b_2 {
    @Override
    public void c(j7.i_2 loadAdError) {
        AdManager.secondNativeAd = null;
    }
}
