// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served here): instead of a local proxy
// it caches each video file once, in the background, and hands back the cached file when it is
// complete, else the original URL, so the returned URL always plays.
package com.danikula.videocache;

import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This stub has no isCached() or shutdown(), both of which AndroidVideoCache's
 * HttpProxyCacheServer offers.
 */
public final class HttpProxyCacheServer {
    private final Config config;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> caching = new HashSet<>();

    public HttpProxyCacheServer(Config config) {
        this.config = config;
    }

    /** The cached file's URI once the whole file is cached, else the URL itself. */
    public String getProxyUrl(String url) {
        File file = new File(config.cacheRoot, config.fileNameGenerator.generate(url));
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        synchronized (caching) {
            if (url.startsWith("http") && caching.add(url)) {
                executor.execute(() -> cache(url, file));
            }
        }
        return url;
    }

    private void cache(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try {
            config.cacheRoot.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            part.renameTo(file);
        } catch (Exception e) {
            part.delete();
            StorageUtils.LOG.warn("Error caching " + url + ": " + e);
        } finally {
            synchronized (caching) {
                caching.remove(url);
            }
        }
    }
}
