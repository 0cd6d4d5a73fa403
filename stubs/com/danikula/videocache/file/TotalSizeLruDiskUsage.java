// Stand-in for AndroidVideoCache's TotalSizeLruDiskUsage (not served here): only built, never handed
// to the cache by the app.
package com.danikula.videocache.file;

public final class TotalSizeLruDiskUsage extends DiskUsage {
    /**
     * maxSize is ignored here; AndroidVideoCache's version evicts least recently used files beyond
     * it.
     */
    public TotalSizeLruDiskUsage(long maxSize) {
    }
}
