// Stand-in for PRDownloader's OnCancelListener (com.downloader), not served here: nothing cancels a download.
package com.downloader;

/**
 * Declares no onCancel(), which PRDownloader's OnCancelListener has.
 */
public interface OnCancelListener {
}
