// Stand-in for the Google Mobile Ads SDK's placeholder loader used when building an AdLoader fails,
// under the app's renamed name adclient.AdErrorWrapper: a load reports to no listener.
package adclient;

import com.google.android.gms.ads.AdLoader;

public class AdErrorWrapper extends AdLoader {
    public AdErrorWrapper(AdError error) {
        super(null, null);
    }
}
