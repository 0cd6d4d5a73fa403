// Stand-in for the Google Mobile Ads SDK's ad size parcel under the readable name
// adclient.AdSizeParcel: forAppOpen is the app-open size.
package adclient;

public final class AdSizeParcel {
    private AdSizeParcel() {
    }

    public static AdSizeParcel forAppOpen() {
        return new AdSizeParcel();
    }
}
