package transport;

import java.util.concurrent.Executor;

import backends.BackendLookup;
import eventstore.PersistedEventStore;

/**
 * Stand-in for the data-transport event scheduler (not served here): keeps what it was built
 * from; no event is stored or sent.
 */
public class TransportTaskRunner {
    public final Executor executor;
    public final BackendLookup backends;
    public final TransportJobScheduler scheduler;
    public final PersistedEventStore eventStore;

    public TransportTaskRunner(Executor executor, BackendLookup backends, TransportJobScheduler scheduler, PersistedEventStore eventStore) {
        this.executor = executor;
        this.backends = backends;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
    }
}
