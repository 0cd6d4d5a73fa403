// Stand-in for the Google Mobile Ads SDK's app-open options parcel under the readable name
// adclient.AppOpenOptionsParcel.
package adclient;

public final class AppOpenOptionsParcel {
    public AppOpenOptionsParcel(int orientation) {
    }
}
