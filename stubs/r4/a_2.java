// Stand-in for PRDownloader's ComponentHolder (com.downloader), not served here: shared download settings.
package r4;

public class a_2 {
    public static final a_2 f = new a_2();

    public int a;       // read timeout, ms
    public int b;       // connect timeout, ms
    public String c;    // user agent
    public q4.a_2 d;    // http client
    public x.d_2 e;     // db helper
}
