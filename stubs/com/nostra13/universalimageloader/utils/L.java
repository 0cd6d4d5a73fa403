// Stand-in for Universal Image Loader's log helper L: writeDebugLogs and log, which the library
// keeps private.
package com.nostra13.universalimageloader.utils;

import android.util.Log;

public final class L {
    public static boolean writeDebugLogs;

    public static void log(int priority, Throwable error, String message, Object... args) {
        // Drops the error, whose stack trace the library logs.
        Log.println(priority, "ImageLoader", args.length > 0 ? String.format(message, args) : message);
    }
}
