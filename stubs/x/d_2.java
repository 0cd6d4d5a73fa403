// Stand-in for PRDownloader's NoOpsDbHelper (com.downloader), not served here: keeps no download state.
package x;

public class d_2 {
}
