// Stand-in for PRDownloader's DownloadRequest (com.downloader), not served here.
package t4;

import java.util.concurrent.Future;

public class a_2 {
    public static final int RUNNING = 2;
    public static final int COMPLETED = 3;
    public static final int FAILED = 5;

    public String a;          // url
    public String b;          // directory
    public String c;          // file name
    public int d;             // sequence number
    public Future<?> e;       // running task
    public m4.c_2 k;          // cancel listener
    public m4.a_2 l;          // download listener
    public m4.d_2 m;          // start/resume listener
    public m4.b_2 n;          // pause listener
    public int o;             // download id
    public volatile int p;    // status

    public a_2(d_2 builder) {
        a = builder.url;
        b = builder.dir;
        c = builder.fileName;
    }
}
