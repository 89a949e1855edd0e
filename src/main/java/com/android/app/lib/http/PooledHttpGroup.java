package com.android.app.lib.http;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池模式: every group of this kind runs its requests on one shared pool of threads.
 */
public class PooledHttpGroup extends HttpGroup {

    /**
     * Five threads at most over an unbounded queue, so extra requests wait in the queue instead of
     * adding threads.
     */
    private static final ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 30,
            TimeUnit.SECONDS, new LinkedBlockingQueue());

    static {
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads.
        pool.allowCoreThreadTimeOut(true);
    }

    public PooledHttpGroup(HttpConfig config) {
        super(config);
    }

    @Override
    protected void execute(Runnable task) {
        pool.execute(task);
    }
}
