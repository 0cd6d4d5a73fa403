// Stand-in for the Google Mobile Ads SDK's internal client context under the app's renamed name adclient.AdSdkContext: carries nothing.
package adclient;

public class AdSdkContext {
}
