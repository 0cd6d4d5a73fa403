// Stand-in for the Google Mobile Ads SDK's AdListener under the app's renamed name adapi.AdLoadListener.
package adapi;

import com.google.android.gms.ads.AdListener;

public abstract class AdLoadListener extends AdListener {
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        onAdFailedToLoad(error instanceof LoadAdError ? (LoadAdError) error
                : new LoadAdError(error.getCode(), error.getMessage(), error.getDomain()));
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
