package r6;

/**
 * Stand-in for the conditions a data-transport upload job waits for (not served here).
 */
public enum ScheduleFlag {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
