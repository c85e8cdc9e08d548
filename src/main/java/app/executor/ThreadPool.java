package app.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared pool for background work. Tasks beyond the queue's room are dropped and
 * logged by RejectedTaskHandler.
 */
public final class ThreadPool {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
            CPU_COUNT + 1, CPU_COUNT * 2 + 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(128), new RejectedTaskHandler());

    private ThreadPool() {
    }

    public static ThreadPoolExecutor getExecutor() {
        return EXECUTOR;
    }

    public static ThreadPoolExecutor getInstance() {
        return EXECUTOR;
    }

    public static ThreadPoolExecutor get() {
        return EXECUTOR;
    }
}
