package flags;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The optional behaviours switched on for the image loader; none are switched on here.
 */
public final class FeatureFlags {
    private final Set<Class<?>> enabled;

    public FeatureFlags() {
        this(Collections.emptySet());
    }

    public FeatureFlags(Set<Class<?>> enabled) {
        this.enabled = new HashSet<>(enabled);
    }

    public boolean isEnabled(Class<?> flag) {
        return enabled.contains(flag);
    }
}
