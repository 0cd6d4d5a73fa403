package app.feed;

import com.downloader.OnPauseListener;

/**
 * Empty implementation of OnPauseListener, set as request.onPauseListener in downloadVideo.
 */
public final class DownloadPauseListener implements OnPauseListener {
}
