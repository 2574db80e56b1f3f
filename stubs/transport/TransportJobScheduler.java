package transport;

/**
 * Stand-in for the data-transport upload job scheduler (not served here): schedules nothing.
 */
public class TransportJobScheduler {
}
