// Stand-in for the Google Mobile Ads SDK's LoadAdError under the app's renamed name adapi.LoadAdError.
package adapi;

public class LoadAdError extends com.google.android.gms.ads.LoadAdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
