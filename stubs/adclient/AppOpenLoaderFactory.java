// Stand-in for the Google Mobile Ads SDK's internal app-open loader factory under the readable
// name adclient.AppOpenLoaderFactory: create makes the internal loader.
package adclient;

import android.content.Context;
import adinternal.AdRequestParams;

public final class AppOpenLoaderFactory {
    public AppOpenLoaderFactory(AdSdkContext client, Context context, AdSizeParcel adSize, String adUnitId, AdRequestParams adapterCreator) {
    }

    public AppOpenLoader create(Context context, boolean remote) {
        return new AppOpenLoader();
    }
}
