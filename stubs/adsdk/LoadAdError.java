// Stand-in for the Google Mobile Ads SDK's LoadAdError under the app's renamed name adsdk.LoadAdError.
package adsdk;

public class LoadAdError extends com.google.android.gms.ads.LoadAdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
