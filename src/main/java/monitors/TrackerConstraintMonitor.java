/*
 * Watches one WorkManager constraint, picked by kind. hasConstraint says whether a WorkSpec asks
 * for that constraint, and isConstrained reads the tracker's latest state to say whether the
 * constraint is still unmet. For kinds 2 and 3 that state is a NetworkState; for every other kind
 * it is a Boolean that is true when the condition holds.
 */
package monitors;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

import trackers.StateTracker;

/**
 * Watches one constraint, chosen by kind: 0 charging, 1 battery not low, 2 a connected network,
 * 3 an unmetered network, 4 storage not low.
 */
public final class TrackerConstraintMonitor extends ConstraintMonitor<Object> {
    /**
     * Any value outside 0 to 3 takes the default branch in both switches, so it behaves as
     * storage-not-low.
     */
    public final int kind;

    public TrackerConstraintMonitor(StateTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                return workSpec.constraints.requiresCharging();
            case 1:
                return workSpec.constraints.requiresBatteryNotLow();
            case 2:
                // Only a CONNECTED requirement matches here. A job needing UNMETERED is handled by
                // kind 3, not by this kind.
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3:
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public boolean isConstrained(Object state) {
        switch (kind) {
            case 2: {
                NetworkState network = (NetworkState) state;
                // From API 26 a network only counts once the system has validated it.
                if (Build.VERSION.SDK_INT >= 26) {
                    return !(network.isConnected() && network.isValidated());
                }
                return !network.isConnected();
            }
            case 3: {
                NetworkState network = (NetworkState) state;
                // For example, a network that is connected but metered gives true, so unmetered
                // work keeps waiting.
                return !network.isConnected() || network.isMetered();
            }
            default:
                // Kinds 0, 1 and 4 get a Boolean, so unmet is its negation. A null state fails on
                // unboxing.
                return !((Boolean) state);
        }
    }
}
