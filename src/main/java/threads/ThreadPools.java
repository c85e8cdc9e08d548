package threads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pools for one kind of work each, their threads named after it.
 */
public final class ThreadPools {

    private ThreadPools() {
    }

    /**
     * Up to size threads named name-1, name-2...; idle ones end after a minute.
     */
    public static ThreadPoolExecutor create(int size, final String name) {
        final AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, name + "-" + count.incrementAndGet());
                    }
                });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
