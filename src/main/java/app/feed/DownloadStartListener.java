package app.feed;

import com.downloader.OnStartOrResumeListener;

/**
 * Empty implementation of OnStartOrResumeListener, set as request.onStartOrResumeListener in downloadVideo.
 */
public final class DownloadStartListener implements OnStartOrResumeListener {
}
