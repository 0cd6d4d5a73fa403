// Stand-in for PRDownloader's DownloadRunnable (com.downloader), not served here: streams the URL into dir/name.
package com.downloader.internal;

import com.downloader.core.Core;
import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

public class DownloadRunnable implements Runnable {
    private final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        Executor main = Core.getInstance().executorSupplier.forMainThreadTasks;
        ComponentHolder settings = ComponentHolder.instance;
        request.status = DownloadRequest.RUNNING;
        if (request.onStartOrResumeListener != null) {
            main.execute(request.onStartOrResumeListener::onStartOrResume);
        }
        File dir = new File(request.dirPath);
        File file = new File(dir, request.fileName);
        File temp = new File(dir, request.fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            DefaultHttpClient client = settings.httpClient != null ? settings.httpClient : new DefaultHttpClient();
            connection = client.connect(request.url, settings.readTimeout, settings.connectTimeout, settings.userAgent);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // The whole body is copied from the start every time, with no progress reports and no
            // check for pause or cancel, all of which PRDownloader's download task performs.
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
            request.status = DownloadRequest.COMPLETED;
            if (request.onDownloadListener != null) {
                main.execute(request.onDownloadListener::onDownloadComplete);
            }
        } catch (IOException | RuntimeException error) {
            temp.delete();
            request.status = DownloadRequest.FAILED;
            if (request.onDownloadListener != null) {
                main.execute(() -> request.onDownloadListener.onError(error));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            DownloadRequestQueue.getInstance().currentRequestMap.remove(request.downloadId, request);
        }
    }
}
