// Stand-in for the Google Mobile Ads SDK's flag registry under the readable name
// adinternal.FlagRegistry: load loads the flags (nothing to load), initInBackground and
// loadInBackground are the "initialize / load on a background thread" flags, read through
// adclient.AdClientFlags; all off.
package adinternal;

import android.content.Context;

public final class FlagRegistry {
    public static final Object initInBackground = new Object();
    public static final Object loadInBackground = new Object();

    private FlagRegistry() {
    }

    public static void load(Context context) {
    }
}
