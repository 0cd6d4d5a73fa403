// Stand-in for the Google Mobile Ads SDK's LoadAdError under the name j7.LoadAdError.
package j7;

public class LoadAdError extends com.google.android.gms.ads.LoadAdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The given error under this name: the error itself when it already is one, else a copy. */
    public static LoadAdError from(com.google.android.gms.ads.LoadAdError error) {
        if (error == null || error instanceof LoadAdError) {
            return (LoadAdError) error;
        }
        return new LoadAdError(error.getCode(), error.getMessage(), error.getDomain());
    }
}
