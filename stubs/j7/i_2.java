// Stand-in for the Google Mobile Ads SDK's LoadAdError under its obfuscated name j7.i_2.
package j7;

import com.google.android.gms.ads.LoadAdError;

public class i_2 extends LoadAdError {
    public i_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The given error under this name: the error itself when it already is one, else a copy. */
    public static i_2 from(LoadAdError error) {
        if (error == null || error instanceof i_2) {
            return (i_2) error;
        }
        return new i_2(error.getCode(), error.getMessage(), error.getDomain());
    }
}
