// Stand-in for the Google Mobile Ads SDK's AdRequest under the name j7.AdRequest.
package j7;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends com.google.android.gms.ads.AdRequest.Builder {
    }
}
