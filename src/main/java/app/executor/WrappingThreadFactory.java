/*
 * Creates a WorkerThread around each runnable, with no naming or other setup.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

import app.threads.WorkerThread;

public final class WrappingThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new WorkerThread(runnable);
    }
}
