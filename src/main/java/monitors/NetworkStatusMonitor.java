package monitors;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

import trackers.NetworkTracker;

/**
 * Watches the "metered network" constraint: works wait while there is no network or it is not
 * metered.
 */
public final class NetworkStatusMonitor extends ConstraintMonitor<NetworkState> {
    public NetworkStatusMonitor(NetworkTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(Object state) {
        NetworkState network = (NetworkState) state;
        return !network.isConnected() || !network.isMetered();
    }
}
