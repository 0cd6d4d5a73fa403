// Stand-in for Universal Image Loader's DefaultConfigurationFactory: its task executors and their
// thread factory.
package com.nostra13.universalimageloader.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class DefaultConfigurationFactory {
    public static Executor createExecutor(int threadPoolSize) {
        // Takes only the pool size; the library's version also takes a priority and a FIFO or LIFO
        // queue type.
        return Executors.newFixedThreadPool(threadPoolSize, new DefaultThreadFactory(Thread.NORM_PRIORITY - 2, "uil-pool-"));
    }

    public static final class DefaultThreadFactory implements ThreadFactory {
        private final int priority;
        private final String prefix;
        private int count;

        public DefaultThreadFactory(int priority, String prefix) {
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
