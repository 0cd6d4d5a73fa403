// Stand-in for Universal Image Loader's LruMemoryCache: its size.
package com.nostra13.universalimageloader.cache.memory.impl;

/**
 * Stores no bitmaps here.
 */
public final class LruMemoryCache {
    public final int maxSize;

    public LruMemoryCache(int maxSize) {
        this.maxSize = maxSize;
    }
}
