package callbacks;

/**
 * Told when scheduling an event ended: null when it was handed on, else the error.
 */
public interface ScheduleCallback {
    void onComplete(Exception error);
}
