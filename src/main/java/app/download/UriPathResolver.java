/*
 * Turns a content, file or document URI into a filesystem path where one can be found, and returns
 * null otherwise. getPath picks a branch by whether the URI is a document, then by scheme and
 * authority; the provider-backed cases end in queryDataColumn, which reads the _data column of the
 * first row.
 */
package app.download;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public final class UriPathResolver {

    /**
     * For URIs that are not documents, file URIs give their path, content URIs query their own
     * provider, and any other scheme gives null.
     */
    public static String getPath(Context context, Uri uri) {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            if (!"content".equalsIgnoreCase(uri.getScheme())) {
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    return uri.getPath();
                }
                return null;
            } else if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                // For this authority the last path segment is taken as the path itself, without a
                // query.
                return uri.getLastPathSegment();
            } else {
                return queryDataColumn(context, uri, null, null);
            }
        } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // "primary:DCIM/a.jpg" becomes <external storage>/DCIM/a.jpg. Other volumes, and an id
            // with no ':', give null.
            String[] split = DocumentsContract.getDocumentId(uri)
                    .split(":");
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            return null;

        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
            // A document id that is not a number ("raw:…", "msf:…") gives null.
            try {
                return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse(
                        "content://downloads/public_downloads"),
                        Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
            // "image:42" queries the Images table with _id=42. A type other than image, video or
            // audio leaves contentUri null.
            String[] split = DocumentsContract.getDocumentId(uri)
                    .split(":");
            String type = split[0];
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            if (!"image".equals(type)) {
                contentUri = "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
            }
            // split[1] is the row id, bound to the ? in the selection rather than joined into it.
            return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        } else {
            return null;
        }
    }


    // On failure null is returned, as for a missing row.
    public static String queryDataColumn(
            Context context, Uri uri, String selection, String[] selectionArgs) {
        // cursor stays null unless reading the row throws; then it holds the open cursor so the
        // outer catch can close it.
        Cursor cursor = null;
        try {
            Cursor result = context.getContentResolver()
                    .query(
                            uri,
                            new String[]{"_data"},
                            selection,
                            selectionArgs,
                            null);
            try {
                // Only the first row is read; an empty result or a null cursor falls through to
                // return null.
                if (result != null && result.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider returns no _data column, which
                    // lands in the catch and yields null.
                    String path = result.getString(result.getColumnIndexOrThrow("_data"));
                    result.close();
                    return path;
                }
            } catch (Throwable e) {
                cursor = result;
                throw e;
            }
            if (result != null) {
                result.close();
            }
            return null;
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            e.printStackTrace();
            return null;
        }
    }
}
