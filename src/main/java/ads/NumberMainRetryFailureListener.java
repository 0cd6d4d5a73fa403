/*
 * Any failed load nulls AdManager.secondNativeAd regardless of the error passed in, including an
 * ad a holder had stored earlier.
 */
package ads;

import app.ads.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Clears the shared secondNativeAd when a load fails; no new request is made.
 */
public final class NumberMainRetryFailureListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError i) {
        AdManager.secondNativeAd = null;
    }
}
