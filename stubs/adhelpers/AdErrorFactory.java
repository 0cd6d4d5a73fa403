// Stand-in for the Google Mobile Ads SDK's internal factory of the failed-build error under the app's renamed name adhelpers.AdErrorFactory.
package adhelpers;

import adclient.AdError;

public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static AdError create(String message, Throwable cause) {
        return new AdError();
    }
}
