package workcore;

import androidx.work.Configuration;

/**
 * The part of WorkManager's configuration the schedulers read: how many works may be scheduled at
 * once.
 */
public final class WorkerParams {
    public final int schedulerLimit;

    public WorkerParams(Configuration configuration) {
        this.schedulerLimit = configuration.getMaxSchedulerLimit();
    }
}
