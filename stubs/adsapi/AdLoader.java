// Stand-in for the Google Mobile Ads SDK's AdLoader under the app's renamed name adsapi.AdLoader:
// the same as adapi.AdLoader.
package adsapi;

import android.content.Context;

public class AdLoader extends adapi.AdLoader {
    public AdLoader(Context context, com.google.android.gms.ads.AdLoader loader) {
        super(context, loader);
    }
}
