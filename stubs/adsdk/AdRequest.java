// Stand-in for the Google Mobile Ads SDK's AdRequest under the app's renamed name adsdk.AdRequest.
package adsdk;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends com.google.android.gms.ads.AdRequest.Builder {
    }
}
