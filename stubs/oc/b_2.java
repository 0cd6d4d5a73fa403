// Stand-in for Universal Image Loader's UnlimitedDiskCache under the obfuscated name oc.b_2: where
// cached images would go.
package oc;

import java.io.File;

public final class b_2 {
    public final File cacheDir;

    public b_2(File cacheDir, File reserveCacheDir, d.b_2 fileNameGenerator) {
        this.cacheDir = cacheDir;
    }
}
