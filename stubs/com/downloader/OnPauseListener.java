// Stand-in for PRDownloader's OnPauseListener (com.downloader), not served here.
package com.downloader;

public interface OnPauseListener {
    /**
     * Empty default here, where PRDownloader's onPause() is abstract.
     */
    default void onPause() {
    }
}
