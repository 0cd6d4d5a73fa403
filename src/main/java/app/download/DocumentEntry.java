/*
 * Wraps a document URI for tree listings and offers a null-tolerant close for the cursor of the
 * query that produced it.
 */
package app.download;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * One child document of a granted document tree, as the status screens list it: only its URI is
 * kept. The context is the one the listing runs in and is not needed afterwards.
 */
public final class DocumentEntry {
    public final Uri uri;

    public DocumentEntry(Context context, Uri uri) {
        this.uri = uri;
    }

    /**
     * Closes the listing cursor; a null cursor (failed query) or a failing close is ignored.
     */
    public static void closeQuietly(Cursor cursor) {
        // Call it in a finally block after the listing loop, so the cursor is released even when
        // reading a row throws.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }
}
