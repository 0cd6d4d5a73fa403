// Stand-in for PRDownloader's Core (com.downloader), not served here: the download and main-thread executors.
package n4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static a_2 instance;

    public final Supplier a = new Supplier();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    // ExecutorSupplier: a = forDownloadTasks, b = forMainThreadTasks.
    public static final class Supplier {
        public final ExecutorService a = Executors.newFixedThreadPool(
                Runtime.getRuntime().availableProcessors() * 2 + 1, task -> {
                    Thread thread = new Thread(task, "download");
                    thread.setDaemon(true);
                    return thread;
                });
        public final Executor b = task -> new Handler(Looper.getMainLooper()).post(task);
    }
}
