// Stand-in for PRDownloader's OnDownloadListener (com.downloader), not served here.
package m4;

public interface a_2 {
    default void onDownloadComplete() {
    }

    default void onError(Exception error) {
    }
}
