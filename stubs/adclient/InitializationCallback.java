// Stand-in for the Google Mobile Ads SDK's initialization callback under the readable name
// adclient.InitializationCallback.
package adclient;

public final class InitializationCallback {
    public InitializationCallback(MobileAdsSettingManager manager) {
    }
}
