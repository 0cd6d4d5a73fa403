// Stand-in for Universal Image Loader's DefaultConfigurationFactory under the obfuscated name
// qc.a_2: its task executors and their thread factory.
package qc;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class a_2 {
    public static Executor a(int threadPoolSize) {
        return Executors.newFixedThreadPool(threadPoolSize, new a_3(Thread.NORM_PRIORITY - 2, "uil-pool-"));
    }

    public static final class a_3 implements ThreadFactory {
        private final int priority;
        private final String prefix;
        private int count;

        public a_3(int priority, String prefix) {
            this.priority = priority;
            this.prefix = prefix;
        }

        @Override
        public synchronized Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, prefix + ++count);
            thread.setDaemon(true);
            thread.setPriority(priority);
            return thread;
        }
    }
}
