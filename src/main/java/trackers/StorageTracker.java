/*
 * TrackerRegistry builds the shared instance from WorkManager's storage-not-low tracker.
 */
package trackers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * Whether storage is not low.
 */
public final class StorageTracker extends StateTracker<Boolean> {
    public StorageTracker(ConstraintTracker<Boolean> tracker) {
        super(tracker);
    }
}
