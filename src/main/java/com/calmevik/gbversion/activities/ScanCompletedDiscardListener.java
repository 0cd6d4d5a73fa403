/*
 * Receives MediaScannerConnection scan completions and discards the path and Uri without acting on
 * them.
 */
package com.calmevik.gbversion.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedDiscardListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
