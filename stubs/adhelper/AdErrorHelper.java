// Stand-in for the Google Mobile Ads SDK's internal factory of the failed-build error under the app's renamed name adhelper.AdErrorHelper.
package adhelper;

import adclient.AdError;

public final class AdErrorHelper {
    private AdErrorHelper() {
    }

    public static AdError createError(String message, Throwable cause) {
        return new AdError();
    }
}
