// Stand-in for AndroidVideoCache's Config (not served here): where and under what names the cache
// keeps its files.
package com.danikula.videocache;

import com.danikula.videocache.file.DiskUsage;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.danikula.videocache.headers.EmptyHeadersInjector;
import com.danikula.videocache.sourcestorage.DatabaseSourceInfoStorage;
import java.io.File;

public final class Config {
    final File cacheRoot;
    final Md5FileNameGenerator fileNameGenerator;

    /**
     * Drops the last three arguments, which AndroidVideoCache's Config keeps.
     */
    public Config(File cacheRoot, Md5FileNameGenerator fileNameGenerator, DiskUsage diskUsage, DatabaseSourceInfoStorage sourceInfoStorage, EmptyHeadersInjector headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
    }
}
