/*
 * Whatever error arrives, the shared AdManager.secondNativeAd is set to null, which also drops an
 * ad a TextMirror holder stored before.
 */
package ads;

import app.ads.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Only clears the shared ad and requests no replacement, so retries stop here.
 */
public final class TextMirrorRetryFailureListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError i) {
        AdManager.secondNativeAd = null;
    }
}
