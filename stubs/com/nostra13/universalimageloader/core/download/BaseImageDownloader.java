// Stand-in for Universal Image Loader's BaseImageDownloader.
package com.nostra13.universalimageloader.core.download;

import android.content.Context;

public final class BaseImageDownloader {
    /**
     * The context is unused here.
     */
    public BaseImageDownloader(Context context) {
    }
}
