// Stand-in for the Google Mobile Ads SDK's internal factory of the failed-build error under the app's renamed name adhelper.AdErrorHelper: logs the failure.
package adhelper;

import adclient.AdError;
import adinternal.AdLog;

public final class AdErrorHelper {
    private AdErrorHelper() {
    }

    public static AdError createError(String message, Throwable cause) {
        AdLog.warn(message, cause);
        return new AdError();
    }
}
