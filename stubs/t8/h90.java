// Stand-in for the Google Mobile Ads SDK's client log under its obfuscated name t8.h90.
package t8;

import android.util.Log;

public final class h90 {
    private static final String TAG = "Ads";

    private h90() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
