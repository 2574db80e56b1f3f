package upload;

/**
 * Stand-in for a data-transport clock (not served here): wall time or uptime in milliseconds.
 */
public interface ClockSource {
    long getTime();
}
