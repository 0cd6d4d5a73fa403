// Stand-in for the Google Mobile Ads SDK's internal creator of the native-ad loader builder under
// the app's renamed name adclient.AdLoaderSdk (in DetailArtStyleActivityView the builder itself;
// see AdLoaderBuilder).
package adclient;

import adinternal.AdRequestParams;
import android.content.Context;

public class AdLoaderSdk extends AdLoaderBuilder {
    public AdLoaderSdk(AdSdkContext sdkContext, Context context, String adUnitId, AdRequestParams params) {
        super(context, adUnitId);
    }

    AdLoaderSdk(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
