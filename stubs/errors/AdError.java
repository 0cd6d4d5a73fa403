// Stand-in for the Google Mobile Ads SDK's AdError under the app's renamed name errors.AdError.
package errors;

public class AdError extends com.google.android.gms.ads.AdError {
    public AdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
