// Stand-in for the Google Mobile Ads SDK's AdLoader under the app's renamed name adapi.AdLoader: it
// loads through the loader its inlined builder made (adclient.AdLoaderBuilder/AdLoaderSdk.build()
// or adclient.AdErrorWrapper).
package adapi;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public class AdLoader extends com.google.android.gms.ads.AdLoader {
    private final com.google.android.gms.ads.AdLoader loader;

    public AdLoader(Context context, com.google.android.gms.ads.AdLoader loader) {
        super(null, null);
        this.loader = loader;
    }

    @Override
    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }
}
