/*
 * Asks an ordered list of ImageHeaderParser instances for an image's type or orientation and
 * returns the first definite answer. The stream and buffer overloads share one source across all
 * parsers and restore its position after each attempt. The reader overloads hand each parser to a
 * TypeReader or OrientationReader, which opens and restores the data itself. UNKNOWN and -1 mean
 * no answer and let the loop move on to the next parser.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageHeaderParserHelper {

    /**
     * Lets the caller control how each parser reaches the image data; RewinderOrientationReader
     * reopens a file descriptor for every parser.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Type counterpart of OrientationReader, implemented by RewinderTypeReader.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    /**
     * An empty parser list still wraps and marks the stream, then returns UNKNOWN. Example: with
     * parsers [A, B], where A returns UNKNOWN and B returns type T, B reads from the mark because
     * reset ran after A, and T is returned.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        ImageHeaderParser.ImageType type;
        // A null stream yields UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Every parser must read from the same start, which needs mark and reset, so a stream that
        // cannot mark is wrapped in a buffered one.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark limit is 5,242,880 bytes, which is 5 MiB. A parser reading further can
        // invalidate the mark, and reset then throws.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            // A parser that throws ends the search: finally resets the stream, then the exception
            // reaches the caller and later parsers are not asked.
            try {
                type = parsers.get(i).getType(is);
            } finally {
                // Reset happens in finally so the next parser sees the stream at the mark even if
                // this one threw.
                is.reset();
            }
            // The first result other than UNKNOWN wins, so list order sets parser priority.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Buffer counterpart of the stream overload; rewinding takes the place of mark and reset, so
     * no mark limit applies here.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        ImageHeaderParser.ImageType type;
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            try {
                type = parsers.get(i).getType(byteBuffer);
            } finally {
                // The buffer is rewound for the next parser even when this one throws.
                ByteBufferUtil.rewind(byteBuffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same mark-and-reset loop as the stream getType, except that each parser also receives
     * byteArrayPool and the first value other than -1 wins.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            // -1 means no orientation. It is also returned when the list is empty or no parser
            // finds one.
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation;
            try {
                orientation = parsers.get(i).getOrientation(is, byteArrayPool);
            } finally {
                is.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * No null check and no reset here: restoring the source between parsers is the reader's job,
     * which the Rewinder readers do by rewinding in finally. An exception from the reader stops
     * the loop.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = reader.getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same loop as the reader-based getOrientation, returning the first type other than UNKNOWN;
     * an empty list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = reader.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
