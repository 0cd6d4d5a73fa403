// Stand-in for Google Play services' Preconditions under its obfuscated name k8.m_2:
// i = checkNotNull, d = checkMainThread.
package k8;

import android.os.Looper;

public final class m_2 {
    private m_2() {
    }

    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void d(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
