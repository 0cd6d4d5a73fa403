/*
 * Reads one parser's image type from an image backed by a file descriptor, for the TypeReader
 * overload of ImageHeaderParserHelper.getType. It uses the same rewind, wrap and release steps as
 * RewinderOrientationReader.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Each call opens a new stream on the rewinder's descriptor. The finally block returns the pooled
 * buffer and calls the rewinder again, even when the parser throws.
 */
public final class RewinderTypeReader implements ImageHeaderParserHelper.TypeReader {
    public final ArrayPool byteArrayPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public RewinderTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
            // Unlike the orientation reader, the parser receives only the stream; byteArrayPool is
            // used just for the buffered wrapper.
            return parser.getType(bufferedStream);
        } finally {
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            // The second rewind leaves the descriptor at the rewound position for the next parser
            // or for the caller.
            this.rewinder.rewindAndGet();
        }
    }
}
