// Stand-in for PRDownloader's OnStartOrResumeListener (com.downloader), not served here.
package com.downloader;

public interface OnStartOrResumeListener {
    /**
     * Empty default here, where PRDownloader's onStartOrResume() is abstract.
     */
    default void onStartOrResume() {
    }
}
