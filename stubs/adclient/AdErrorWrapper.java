// Stand-in for the Google Mobile Ads SDK's placeholder loader used when building an AdLoader fails,
// under the app's renamed name adclient.AdErrorWrapper: it reports to no listener.
package adclient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdErrorWrapper implements AdLoaderBuilder.Loader {
    public AdErrorWrapper(AdError error) {
    }

    @Override
    public NativeAd.OnNativeAdLoadedListener nativeListener() {
        return null;
    }

    @Override
    public AdListener adListener() {
        return null;
    }
}
