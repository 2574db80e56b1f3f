package eventstore;

/**
 * Stand-in for the data-transport event database (not served here): stores nothing.
 */
public class PersistedEventStore {
}
