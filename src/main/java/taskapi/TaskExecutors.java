package taskapi;

import executors.IntConstant;

/**
 * DIRECT_EXECUTOR runs a listener on the thread that completes the task.
 */
public final class TaskExecutors {
    public static final IntConstant DIRECT_EXECUTOR = new IntConstant(0);

    private TaskExecutors() {
    }
}
