/*
 * Reads one parser's orientation from an image backed by a file descriptor, for the reader-based
 * ImageHeaderParserHelper.getOrientation. Each call rewinds the descriptor, wraps a new
 * FileInputStream on it in a pooled buffered stream, and hands that stream and the pool to the
 * parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * This is the orientation counterpart of RewinderTypeReader. The stream buffer goes back to the pool and the
 * rewinder is called in finally on every outcome, including exceptions.
 */
public final class RewinderOrientationReader implements ImageHeaderParserHelper.OrientationReader {
    public final ArrayPool byteArrayPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public RewinderOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            // Rewinding before opening means each parser starts from the rewound position, not
            // where the previous parser stopped reading.
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
            return parser.getOrientation(bufferedStream, this.byteArrayPool);
        } finally {
            // bufferedStream stays null when rewindAndGet or the stream construction throws, so
            // there is no buffer to release.
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            this.rewinder.rewindAndGet();
        }
    }
}
