// Stand-in for Android's external-storage documents provider (the host's, authority
// com.android.externalstorage.documents; not part of the app): serves the primary volume, the
// directory Environment.getExternalStorageDirectory(), with document ids "primary:<path in it>",
// through the DocumentsContract URIs the app uses (a tree's children, one document, its bytes).
// The host registers it, not the app's manifest (tests do so with Robolectric). It is a plain
// ContentProvider: DocumentsProvider makes the five-argument query final and refuses it, and that
// is the form Robolectric's ContentResolver hands to a provider.
package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import java.io.File;
import java.io.FileNotFoundException;

public final class ExternalStorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * With no projection only these four columns come back, while Android's own provider also
     * returns the last-modified time and flags.
     */
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Lists a document's children (…/children) or describes one document. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // As on the host, a tree is read only while the app holds a grant on that tree.
        if (DocumentsContract.isTreeUri(uri) && getContext().getContentResolver().getPersistedUriPermissions().stream()
                .noneMatch(grant -> DocumentsContract.getTreeDocumentId(grant.getUri()).equals(DocumentsContract.getTreeDocumentId(uri)))) {
            throw new SecurityException("No grant for " + uri);
        }
        MatrixCursor result = new MatrixCursor(projection != null ? projection : COLUMNS);
        String id = DocumentsContract.getDocumentId(uri);
        File file = file(id);
        if (!"children".equals(uri.getLastPathSegment())) {
            addRow(result, id, file);
            return result;
        }
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            addRow(result, id + (id.endsWith(":") ? "" : "/") + child.getName(), child);
        }
        return result;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every file is application/octet-stream in this stub, whereas Android's provider derives
        // a file's MIME type from its extension.
        return file(DocumentsContract.getDocumentId(uri)).isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
    }

    /**
     * Creating, renaming and deleting documents through DocumentsContract, which Android's
     * provider supports, get no answer here because call() keeps ContentProvider's default.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    private static File file(String documentId) {
        if (!documentId.startsWith("primary:")) {
            throw new IllegalArgumentException("No root for " + documentId);
        }
        return new File(Environment.getExternalStorageDirectory(), documentId.substring("primary:".length()));
    }

    private static void addRow(MatrixCursor result, String documentId, File file) {
        result.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_SIZE, file.length());
    }
}
