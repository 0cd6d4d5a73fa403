// Stand-in for the Google Mobile Ads SDK's flag registry under its obfuscated name t8.zq: c loads
// the flags (nothing to load), Y7/Z7 are the "initialize / load on a background thread" flags,
// read through q7.p; all off.
package t8;

import android.content.Context;

public final class zq {
    public static final Object Y7 = new Object();
    public static final Object Z7 = new Object();

    private zq() {
    }

    public static void c(Context context) {
    }
}
