// Stand-in for PRDownloader's DownloadRequestBuilder (com.downloader), not served here.
package t4;

public class d_2 {
    final String url;
    final String dir;
    final String fileName;

    public d_2(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }
}
