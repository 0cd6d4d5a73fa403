// Stand-in for PRDownloader's OnPauseListener (com.downloader), not served here.
package m4;

public interface b_2 {
    default void onPause() {
    }
}
