// Stand-in for PRDownloader's Core (com.downloader), not served here: the download and main-thread executors.
package com.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Core {
    private static Core instance;

    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static synchronized Core getInstance() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }

    /**
     * Fields here, where PRDownloader's supplier exposes methods and also a background-task
     * executor.
     */
    public static final class ExecutorSupplier {
        public final ExecutorService forDownloadTasks = Executors.newFixedThreadPool(
                Runtime.getRuntime().availableProcessors() * 2 + 1, task -> {
                    Thread thread = new Thread(task, "download");
                    thread.setDaemon(true);
                    return thread;
                });
        public final Executor forMainThreadTasks = task -> new Handler(Looper.getMainLooper()).post(task);
    }
}
