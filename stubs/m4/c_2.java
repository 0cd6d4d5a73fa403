// Stand-in for PRDownloader's OnCancelListener (com.downloader), not served here: nothing cancels a download.
package m4;

public interface c_2 {
}
