/*
 * Builds worker threads whose names combine this factory's name with a running counter, wrapping
 * each runnable in a TaskRunnable that also holds this factory. The error strategy is fixed to the
 * default at construction.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.overlay.task.TaskRunnable;

import app.threads.WorkerThread;

public final class NamedThreadFactory implements ThreadFactory {
    public final WrappingThreadFactory delegate;
    public final boolean daemon;
    public final String name;
    public final AtomicInteger threadCount;
    public final ThreadErrorStrategy strategy;

    public NamedThreadFactory(WrappingThreadFactory delegate, String name, boolean daemon) {
        // Every factory built through this constructor gets the default error strategy; no other
        // constructor is shown.
        ThreadErrorStrategy defaultStrategy = ThreadErrorStrategy.DEFAULT;
        this.threadCount = new AtomicInteger();
        this.delegate = delegate;
        this.name = name;
        this.strategy = defaultStrategy;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        TaskRunnable task = new TaskRunnable(27, this, runnable, false);
        delegate.getClass();
        Thread thread = new WorkerThread(task);
        // The counter starts at 0 and is read atomically, so concurrent calls get distinct
        // numbers; for name "disk" the threads are "glide-disk-thread-0", then
        // "glide-disk-thread-1", and so on.
        thread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }

}
