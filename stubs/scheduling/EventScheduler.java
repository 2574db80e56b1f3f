/* Stand-in for the data-transport library's event scheduler (DefaultScheduler), which no registry serves here: it holds the backend registry and the store guard that the scheduling code reads, and sends nothing itself. */
package scheduling;

import java.util.logging.Logger;

import backends.BackendLookup;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final BackendLookup backendRegistry;
    public final Object guard;

    public EventScheduler(BackendLookup backendRegistry, Object guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
