package monitors;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

import trackers.NetworkTracker;

/**
 * Watches the "not roaming" network constraint: works wait while there is no network or it roams.
 */
public final class NetworkConditionMonitor extends ConstraintMonitor<NetworkState> {
    public NetworkConditionMonitor(NetworkTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object state) {
        NetworkState network = (NetworkState) state;
        return !network.isConnected() || !network.isNotRoaming();
    }
}
