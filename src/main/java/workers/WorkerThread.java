package workers;

/**
 * A thread that runs the task set on it before start().
 */
public final class WorkerThread extends Thread {
    public Runnable task;

    @Override
    public void run() {
        Runnable current = task;
        if (current != null) {
            current.run();
        }
    }
}
