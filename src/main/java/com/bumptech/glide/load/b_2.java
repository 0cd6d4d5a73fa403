package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pools.ArrayPool;
import streams.RecyclableBufferedInputStream;

/**
 * This is the orientation counterpart of a_2. The stream buffer goes back to the pool and the
 * rewinder is called in finally on every outcome, including exceptions.
 */
public final class b_2 implements c_2.a_2 {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    public final int a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), this.b);
            return parser.getOrientation(bufferedStream, this.b);
        } finally {
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            this.a.rewindAndGet();
        }
    }
}
