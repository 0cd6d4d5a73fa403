// Stand-in for the Google Mobile Ads SDK's ad request converter under its obfuscated name q7.x3_2;
// the request data goes through as it is.
package q7;

import android.content.Context;

public final class x3_2 {
    public static final x3_2 a = new x3_2();

    private x3_2() {
    }

    public f2_2 a(Context context, f2_2 request) {
        return request;
    }
}
