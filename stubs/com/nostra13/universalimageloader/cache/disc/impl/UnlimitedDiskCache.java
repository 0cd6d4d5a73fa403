// Stand-in for Universal Image Loader's UnlimitedDiskCache: where cached images would go.
package com.nostra13.universalimageloader.cache.disc.impl;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import java.io.File;

public final class UnlimitedDiskCache {
    public final File cacheDir;

    /**
     * Keeps only cacheDir and stores no files.
     */
    public UnlimitedDiskCache(File cacheDir, File reserveCacheDir, HashCodeFileNameGenerator fileNameGenerator) {
        this.cacheDir = cacheDir;
    }
}
