// Stand-in for the Google Mobile Ads SDK's internal error of a failed AdLoader build under the app's renamed name adclient.AdError: carries nothing.
package adclient;

public class AdError {
}
