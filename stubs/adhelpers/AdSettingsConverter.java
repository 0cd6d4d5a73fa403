// Stand-in for the Google Mobile Ads SDK's internal factory of the mediation adapter creator under the app's renamed name adhelpers.AdSettingsConverter.
package adhelpers;

import adclient.AdSettings;
import adinternal.AdConfig;

public final class AdSettingsConverter {
    private AdSettingsConverter() {
    }

    public static AdConfig convert(AdSettings settings) {
        return new AdConfig();
    }
}
