package app.ads;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * A null nativeAd lets the next loadNativeAd call start a fresh load.
 */
public final class NativeFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.nativeAd = null;
    }
}
