/*
 * Makes daemon threads named "active-resources-" plus kind that lower their own priority to
 * background before running the given task.
 */
package cache;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the background threads of the resource cache, at background priority.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    /**
     * Used only in the thread name, so every thread from one factory gets the same name.
     */
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Called inside the new thread because this form of setThreadPriority changes the
                // calling thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        }, "active-resources-" + kind);
        // As daemons, these threads do not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    }
}
