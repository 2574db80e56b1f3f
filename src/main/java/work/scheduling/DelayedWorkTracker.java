/*
 * Holds the state for tracking delayed work: a scheduler, a clock holder and a map of scheduled
 * tasks that starts empty. Loading the class sets the logger tag.
 */
package work.scheduling;

import java.util.HashMap;

import libversion.ProxyHolder;
import logging.Logger2;

public final class DelayedWorkTracker {

    public static final int UNSET_ID;

    static {
        UNSET_ID = 0;
        Logger2.setTag("DelayedWorkTracker");
    }

    public final WorkScheduler scheduler;

    public final ProxyHolder clock;

    public final HashMap scheduledTasks;

    public DelayedWorkTracker(WorkScheduler scheduler, ProxyHolder clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        scheduledTasks = new HashMap();
    }
}
