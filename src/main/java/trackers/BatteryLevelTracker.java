package trackers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * Whether the battery is not low.
 */
public final class BatteryLevelTracker extends StateTracker<Boolean> {
    public BatteryLevelTracker(ConstraintTracker<Boolean> tracker) {
        super(tracker);
    }
}
