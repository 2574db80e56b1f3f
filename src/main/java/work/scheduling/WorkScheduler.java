package work.scheduling;

import app.work.Scheduler;

/**
 * The scheduler that delayed works are handed to once their delay is over.
 */
public interface WorkScheduler extends Scheduler {
}
