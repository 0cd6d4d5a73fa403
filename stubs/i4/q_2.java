// Stand-in for AndroidVideoCache's logger (not served here).
package i4;

import android.util.Log;

public final class q_2 {
    public static final q_2 a = new q_2();

    public void d(String message) {
        Log.w("HttpProxyCacheServer", message);
    }
}
