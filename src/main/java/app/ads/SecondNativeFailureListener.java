/*
 * Failure side of the second native ad's load: on any LoadAdError, whatever its code, the shared
 * slot is reset to null.
 */
package app.ads;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * A null secondNativeAd lets the next load attempt proceed.
 */
public final class SecondNativeFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.secondNativeAd = null;
    }
}
