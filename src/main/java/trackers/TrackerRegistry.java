/*
 * Built lazily by getInstance. The first call makes one WorkManager Trackers from the application
 * context and the executor. Every later call returns the same registry and ignores its arguments.
 */
package trackers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * The process-wide device state trackers for work constraints: charging, battery not low,
 * storage not low and the network, each backed by WorkManager's tracker.
 */
public final class TrackerRegistry {
    private static TrackerRegistry instance;

    public final BatteryTracker batteryTracker;
    public final BatteryLevelTracker batteryLevelTracker;
    public final StorageTracker storageTracker;
    public final NetworkTracker networkTracker;

    private TrackerRegistry(Trackers trackers) {
        this.batteryTracker = new BatteryTracker(trackers.getBatteryChargingTracker());
        this.batteryLevelTracker = new BatteryLevelTracker(trackers.getBatteryNotLowTracker());
        this.storageTracker = new StorageTracker(trackers.getStorageNotLowTracker());
        this.networkTracker = new NetworkTracker(trackers.getNetworkStateTracker());
    }

    /**
     * Synchronized so that two first calls on different threads cannot build two registries.
     */
    public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so an activity passed in
            // is not held for the life of the process.
            instance = new TrackerRegistry(new Trackers(context.getApplicationContext(), taskExecutor));
        }
        return instance;
    }
}
