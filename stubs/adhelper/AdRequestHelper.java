// Stand-in for the Google Mobile Ads SDK's internal factory of the mediation adapter creator under the app's renamed name adhelper.AdRequestHelper.
package adhelper;

import adclient.AdSdkContext;
import adinternal.AdRequestParams;

public final class AdRequestHelper {
    private AdRequestHelper() {
    }

    public static AdRequestParams createParams(AdSdkContext sdkContext) {
        return new AdRequestParams();
    }
}
