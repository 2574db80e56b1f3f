package app.preferences;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A set of preferences, key to value, that is frozen once committed.
 */
public final class PreferencesState {

    public final Map preferencesMap;
    public final AtomicBoolean frozen;

    public PreferencesState(Map preferencesMap, boolean startFrozen) {
        this.preferencesMap = preferencesMap;
        this.frozen = new AtomicBoolean(startFrozen);
    }
}
