// Stand-in for the Google Mobile Ads SDK's AdRequest under the app's renamed name adsapi.AdRequest.
package adsapi;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(AdRequestBuilder builder) {
        super(builder);
    }

    public static class AdRequestBuilder extends com.google.android.gms.ads.AdRequest.Builder {
    }
}
