package app.feed;

/**
 * Empty implementation of m4.c_2, set as request.k in downloadVideo.
 */
public final class DownloadCancelListener implements m4.c_2 {
}
