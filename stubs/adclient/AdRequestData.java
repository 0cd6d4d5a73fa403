// Stand-in for the Google Mobile Ads SDK's internal ad request data under the readable name
// adclient.AdRequestData; it carries nothing.
package adclient;

public final class AdRequestData {
    public AdRequestData() {
    }
}
