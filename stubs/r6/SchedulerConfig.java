package r6;

import java.util.Map;

/**
 * Stand-in for the data-transport scheduler configuration (not served here): a clock and the
 * timing of each priority.
 */
public final class SchedulerConfig {
    public final Object clock;
    public final Map values;

    public SchedulerConfig(Object clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
