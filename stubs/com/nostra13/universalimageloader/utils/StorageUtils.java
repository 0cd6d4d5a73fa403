// Stand-in for Universal Image Loader's StorageUtils: the cache directory, on external storage when
// asked for and mounted, else the app's own.
package com.nostra13.universalimageloader.utils;

import android.content.Context;
import android.os.Environment;
import java.io.File;

public final class StorageUtils {
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        // Unlike the library, there is no write-storage permission check before using external
        // storage.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }
}
