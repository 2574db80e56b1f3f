/* Stand-in for the data-transport library's event-store guard (SynchronizationGuard), which no registry serves here: it runs each critical section at once, on the caller's thread, one at a time. */
package store;

import java.util.concurrent.Callable;

public final class SqliteGuard {

    public synchronized Object runCritical(Callable<?> section) {
        try {
            return section.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
