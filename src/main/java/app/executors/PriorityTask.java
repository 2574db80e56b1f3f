package app.executors;

import android.os.StrictMode;

/**
 * The thread priority (and optional StrictMode policy) a task is run with.
 */
public final class PriorityTask {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityTask(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
