// Stand-in for AndroidVideoCache's StorageUtils (not served here): only its log, LOG, which the
// app's inlined cache-directory lookup warns through.
package com.danikula.videocache;

import android.util.Log;

public final class StorageUtils {
    public static final Logger LOG = new Logger();

    private StorageUtils() {
    }

    public static final class Logger {
        public void warn(String message) {
            Log.w("HttpProxyCacheServer", message);
        }
    }
}
