// Stand-in for Glide's RecyclableBufferedInputStream under the name streams.RecyclableBufferedInputStream.
package streams;

import java.io.InputStream;

import pools.ArrayPool;

public class RecyclableBufferedInputStream extends com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream {
    public RecyclableBufferedInputStream(InputStream in, ArrayPool arrayPool) {
        super(in, arrayPool);
    }
}
