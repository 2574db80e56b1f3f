package app.work;

import androidx.work.impl.model.WorkSpec;

/**
 * An interface for schedulers.
 */
public interface Scheduler {

    /**
     * Schedules work for execution.
     *
     * @param workSpecs The array of {@link WorkSpec}s to schedule
     */
    void schedule(WorkSpec... workSpecs);

    /**
     * Cancels work with the given id.
     *
     * @param workSpecId The id of the work to cancel
     */
    void cancel(String workSpecId);

    /**
     * @return {@code true} If the scheduler is able to schedule a limited number of {@link WorkSpec}
     *         instances at the same time.
     */
    boolean hasLimitedSlots();
}
