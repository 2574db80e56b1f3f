package app.work;

import workcore.Logger2;
import workcore.WorkerParams;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpecDao;

import androidx.work.impl.model.WorkSpec;

import java.util.List;

/**
 * Static helpers for {@link Scheduler}s.
 */
public abstract class Schedulers {

    public static final int DEFAULT_PRIORITY = 0;

    static {
        Logger2.tag("Schedulers");
    }

    /**
     * Schedules work
     *
     * @param params          The {@link WorkerParams} holding the scheduler limit
     * @param workDatabase    The {@link WorkDatabase} instance
     * @param schedulers      The list of {@link Scheduler}s to schedule work
     */
    public static void schedule(WorkerParams params,
                                WorkDatabase workDatabase,
                                List<Scheduler> schedulers) {

        // Returns before any database call, so with no schedulers nothing is read or marked.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        List<WorkSpec> eligibleWorkSpecs;
        List<WorkSpec> allEligibleWorkSpecs;

        workDatabase.beginTransaction();
        try {
            eligibleWorkSpecs = workSpecDao.getEligibleWorkForScheduling(
                    params.schedulerLimit);
            allEligibleWorkSpecs = workSpecDao.getAllEligibleWorkSpecsForScheduling(200);
            // Mark all the WorkSpecs as scheduled.
            if (eligibleWorkSpecs.size() > 0) {
                // One timestamp is shared by every spec passed to k in this pass. Only the first,
                // limited list is passed to k, not the full list.
                long now = System.currentTimeMillis();
                for (WorkSpec workSpec : eligibleWorkSpecs) {
                    workSpecDao.markWorkSpecScheduled(workSpec.id, now);
                }
            }

            workDatabase.setTransactionSuccessful();
        } finally {
            // Runs in finally, so it happens even when a read or a k call throws. The exception
            // then skips all of the scheduling below.
            workDatabase.endTransaction();
        }

        // If we have recentlyScheduledWorkSpecs
        if (eligibleWorkSpecs.size() > 0) {
            WorkSpec[] eligibleArray = new WorkSpec[eligibleWorkSpecs.size()];
            eligibleArray = eligibleWorkSpecs.toArray(eligibleArray);

            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                // Limited-slot schedulers get only the first list and the others get only the
                // second. An empty list means schedule is not called at all.
                if (scheduler.hasLimitedSlots()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }

        // If we have allEligibleWorkSpecs
        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] enqueuedArray = new WorkSpec[allEligibleWorkSpecs.size()];
            enqueuedArray = allEligibleWorkSpecs.toArray(enqueuedArray);

            for (Scheduler scheduler : schedulers) {
                if (!scheduler.hasLimitedSlots()) {
                    scheduler.schedule(enqueuedArray);
                }
            }
        }
    }
}
