package app.threads;

import android.os.Process;

/**
 * A thread for image loading work: it lowers its own priority to background before running its
 * task, so loading never competes with the UI thread.
 */
public final class WorkerThread extends Thread {

    public WorkerThread(Runnable task) {
        super(task);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
