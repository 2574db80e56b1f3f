package tasks;

/**
 * A job TaskThread runs on its own thread.
 */
public interface CallbackRunner {
    void execute();
}
