// Stand-in for the Google Play services Preconditions (used by the Mobile Ads SDK) under the app's renamed name preconditions.Validate.
package preconditions;

import android.os.Looper;

public final class Validate {
    private Validate() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkMainThread(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
