// Stand-in for AndroidVideoCache's Config (not served here): where and under what names the cache
// keeps its files.
package i4;

import java.io.File;

public final class c_2 {
    final File cacheRoot;
    final d0.g_2 fileNameGenerator;

    public c_2(File cacheRoot, d0.g_2 fileNameGenerator, j4.e_2 diskUsage, l4.a_2 sourceInfoStorage, a1.b_2 headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
    }
}
