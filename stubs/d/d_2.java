// Stand-in for Universal Image Loader's StorageUtils under the obfuscated name d.d_2: the cache
// directory, on external storage when asked for and mounted, else the app's own.
package d;

import android.content.Context;
import android.os.Environment;
import java.io.File;

public final class d_2 {
    public static File e(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }
}
