// Stand-in for PRDownloader's DownloadRunnable (com.downloader), not served here: streams the URL into dir/name.
package r4;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

public class c_2 implements Runnable {
    private final t4.a_2 request;

    public c_2(t4.a_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        Executor main = n4.a_2.a().a.b;
        a_2 settings = a_2.f;
        request.p = t4.a_2.RUNNING;
        if (request.m != null) {
            main.execute(request.m::onStartOrResume);
        }
        File dir = new File(request.b);
        File file = new File(dir, request.c);
        File temp = new File(dir, request.c + ".temp");
        HttpURLConnection connection = null;
        try {
            q4.a_2 client = settings.d != null ? settings.d : new q4.a_2();
            connection = client.connect(request.a, settings.a, settings.b, settings.c);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + request.a);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(temp)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (file.exists() && !file.delete() || !temp.renameTo(file)) {
                throw new IOException("Cannot move " + temp + " to " + file);
            }
            request.p = t4.a_2.COMPLETED;
            if (request.l != null) {
                main.execute(request.l::onDownloadComplete);
            }
        } catch (IOException | RuntimeException error) {
            temp.delete();
            request.p = t4.a_2.FAILED;
            if (request.l != null) {
                main.execute(() -> request.l.onError(error));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            b_2.a().a.remove(request.o, request);
        }
    }
}
