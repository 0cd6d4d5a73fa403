// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator under the app's renamed name adinternal.AdConfig: carries nothing.
package adinternal;

public class AdConfig {
}
