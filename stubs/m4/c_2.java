// Stand-in for PRDownloader's OnCancelListener (com.downloader), not served here.
package m4;

public interface c_2 {
    default void onCancel() {
    }
}
