// Stand-in for Universal Image Loader's ImageLoaderConfiguration and its Builder: the settings the
// app's inlined init fills in, fields the library's Builder keeps private.
package com.nostra13.universalimageloader.core;

import android.content.Context;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import java.util.concurrent.Executor;

public final class ImageLoaderConfiguration {
    public final Builder settings;

    public ImageLoaderConfiguration(Builder builder) {
        settings = builder;
    }

    /**
     * Has no setters or build() here; the library's build() fills unset fields with defaults,
     * which nothing here does.
     */
    public static final class Builder {
        public final Context context;
        public Executor taskExecutor;
        public Executor taskExecutorForCachedImages;
        public int threadPoolSize;
        public LruMemoryCache memoryCache;
        public UnlimitedDiskCache diskCache;
        public HashCodeFileNameGenerator diskCacheFileNameGenerator;
        public BaseImageDownloader downloader;
        public BaseImageDecoder decoder;
        public DisplayImageOptions defaultDisplayImageOptions;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
