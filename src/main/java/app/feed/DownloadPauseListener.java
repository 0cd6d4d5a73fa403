package app.feed;

/**
 * Empty implementation of m4.b_2, set as request.n in downloadVideo.
 */
public final class DownloadPauseListener implements m4.b_2 {
}
