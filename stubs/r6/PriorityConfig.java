package r6;

import java.util.Set;

/**
 * Stand-in for the upload timing of one data-transport priority (not served here): the delta,
 * the longest delay and the conditions.
 */
public final class PriorityConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public PriorityConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
