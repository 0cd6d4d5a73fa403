// Stand-in for PRDownloader's DownloadRequest (com.downloader), not served here.
package com.downloader.request;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;

import java.util.concurrent.Future;

public class DownloadRequest {
    // Values of status.
    public static final int QUEUED = 1;
    public static final int RUNNING = 2;
    public static final int COMPLETED = 3;
    public static final int FAILED = 5;

    public String url;
    public String dirPath;
    public String fileName;
    public int sequenceNumber;
    public Future<?> future;               // running task
    public OnCancelListener onCancelListener;
    public OnDownloadListener onDownloadListener;
    public OnStartOrResumeListener onStartOrResumeListener;
    public OnPauseListener onPauseListener;
    public int downloadId;
    /**
     * An int here; PRDownloader uses its Status enum, which also has PAUSED, CANCELLED and
     * UNKNOWN.
     */
    public volatile int status;

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }
}
