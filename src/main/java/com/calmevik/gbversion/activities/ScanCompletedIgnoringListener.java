/*
 * Accepts MediaScannerConnection scan-completed callbacks and ignores both arguments, doing no
 * work when a scan finishes.
 */
package com.calmevik.gbversion.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedIgnoringListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
