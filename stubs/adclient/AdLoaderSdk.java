// Stand-in for the Google Mobile Ads SDK's internal factory of the native-ad loader builder under
// the app's renamed name adclient.AdLoaderSdk: create makes the builder.
package adclient;

import adinternal.AdRequestParams;
import android.content.Context;

public class AdLoaderSdk {
    public AdLoaderSdk(AdSdkContext sdkContext, Context context, String adUnitId, AdRequestParams params) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
