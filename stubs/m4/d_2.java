// Stand-in for PRDownloader's OnStartOrResumeListener (com.downloader), not served here.
package m4;

public interface d_2 {
    default void onStartOrResume() {
    }
}
