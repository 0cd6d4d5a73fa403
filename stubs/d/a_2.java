// Stand-in for Universal Image Loader's log helper L under the obfuscated name d.a_2.
package d;

import android.util.Log;

public final class a_2 {
    public static boolean A;

    public static void f(int priority, Throwable error, String message, Object... args) {
        Log.println(priority, "ImageLoader", args.length > 0 ? String.format(message, args) : message);
    }
}
