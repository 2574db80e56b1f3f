package app.work;

import app.work.executor.SerialExecutor;

/**
 * A task that runs its steps one after another on its serial executor.
 */
public class ScheduledTask {
    public final SerialExecutor executor;

    public ScheduledTask(SerialExecutor executor) {
        this.executor = executor;
    }
}
