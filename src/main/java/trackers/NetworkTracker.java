/*
 * Holds NetworkState values from WorkManager's network tracker; TrackerRegistry builds the shared
 * instance, which is read through getState and listeners.
 */
package trackers;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * The state of the active network.
 */
public final class NetworkTracker extends StateTracker<NetworkState> {
    public NetworkTracker(ConstraintTracker<NetworkState> tracker) {
        super(tracker);
    }
}
