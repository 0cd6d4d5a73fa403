// Stand-in for the Google Mobile Ads SDK's internal client singleton under the app's renamed name adclient.AdSdkHolder.
package adclient;

public final class AdSdkHolder {
    public static final AdSdkHolder instance = new AdSdkHolder();

    public final AdSdkContext sdkContext = new AdSdkContext();

    private AdSdkHolder() {
    }
}
