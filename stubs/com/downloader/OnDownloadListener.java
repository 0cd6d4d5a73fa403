// Stand-in for PRDownloader's OnDownloadListener (com.downloader), not served here.
package com.downloader;

public interface OnDownloadListener {
    /**
     * Defaults here; PRDownloader declares both abstract, with onError taking
     * com.downloader.Error, not Exception.
     */
    default void onDownloadComplete() {
    }

    default void onError(Exception error) {
    }
}
