// Stand-in for the Google Mobile Ads SDK's ad request converter under the readable name
// adclient.AdRequestConverter; the request data goes through as it is.
package adclient;

import android.content.Context;

public final class AdRequestConverter {
    public static final AdRequestConverter instance = new AdRequestConverter();

    private AdRequestConverter() {
    }

    public AdRequestData convert(Context context, AdRequestData request) {
        return request;
    }
}
