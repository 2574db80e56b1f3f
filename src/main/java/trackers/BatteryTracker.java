/*
 * TrackerRegistry builds the shared instance from WorkManager's battery charging tracker.
 */
package trackers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * Whether the device is charging.
 */
public final class BatteryTracker extends StateTracker<Boolean> {
    public BatteryTracker(ConstraintTracker<Boolean> tracker) {
        super(tracker);
    }
}
