package tasks;

import executors.ImmediateExecutor;
import handlers.LooperExecutor;

/**
 * The executors task listeners run on: immediate runs a listener on the completing thread,
 * defaultExecutor on the main thread.
 */
public final class TaskExecutors {
    public static final ImmediateExecutor immediate = new ImmediateExecutor();
    public static final LooperExecutor defaultExecutor = new LooperExecutor();

    private TaskExecutors() {
    }
}
