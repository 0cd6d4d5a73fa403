// Stand-in for AndroidVideoCache's DatabaseSourceInfoStorage (not served here): the stand-in cache
// keeps no source info.
package com.danikula.videocache.sourcestorage;

import android.content.Context;

public final class DatabaseSourceInfoStorage {
    /**
     * Ignores context and opens no database, unlike AndroidVideoCache's SQLite-backed storage.
     */
    public DatabaseSourceInfoStorage(Context context) {
    }
}
