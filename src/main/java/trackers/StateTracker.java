package trackers;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * One device state that work constraints depend on, kept up to date by a WorkManager tracker;
 * listeners hear each change, and the tracker runs only while someone listens.
 */
public class StateTracker<T> {
    private final ConstraintTracker<T> tracker;

    public StateTracker(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public void addListener(ConstraintListener<T> listener) {
        tracker.addListener(listener);
    }

    public void removeListener(ConstraintListener<T> listener) {
        tracker.removeListener(listener);
    }

    public T getState() {
        return tracker.getState();
    }
}
