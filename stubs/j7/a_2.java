// Stand-in for the Google Mobile Ads SDK's AdError under its obfuscated name j7.a_2.
package j7;

import com.google.android.gms.ads.AdError;

public class a_2 extends AdError {
    public a_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The given error under this name: the error itself when it already is one, else a copy. */
    public static a_2 from(AdError error) {
        if (error == null || error instanceof a_2) {
            return (a_2) error;
        }
        return new a_2(error.getCode(), error.getMessage(), error.getDomain());
    }
}
