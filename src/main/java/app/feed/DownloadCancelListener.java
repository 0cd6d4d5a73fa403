package app.feed;

import com.downloader.OnCancelListener;

/**
 * Empty implementation of OnCancelListener, set as request.onCancelListener in downloadVideo.
 */
public final class DownloadCancelListener implements OnCancelListener {
}
