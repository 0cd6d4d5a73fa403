package app.feed;

/**
 * Empty implementation of m4.d_2, set as request.m in downloadVideo.
 */
public final class DownloadStartListener implements m4.d_2 {
}
