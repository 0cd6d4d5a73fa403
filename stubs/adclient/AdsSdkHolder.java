// Stand-in for the Google Mobile Ads SDK's internal client singleton under the app's renamed name adclient.AdsSdkHolder.
package adclient;

public final class AdsSdkHolder {
    public static final AdsSdkHolder INSTANCE = new AdsSdkHolder();

    public final AdSettings settings = new AdSettings();

    private AdsSdkHolder() {
    }
}
