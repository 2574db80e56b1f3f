package app.tracking;

import androidx.arch.core.internal.SafeIterableMap;

/**
 * Notifies the observers registered with a tracker that some tables changed.
 */
public final class TableInvalidationTask {
    public final Observers tracker;

    public TableInvalidationTask(Observers tracker) {
        this.tracker = tracker;
    }

    /** The registered observers, each with its entry; iterated under its own lock. */
    public static final class Observers {
        public final SafeIterableMap<TableObserver, ObserverEntry> observerMap = new SafeIterableMap<>();
    }
}
