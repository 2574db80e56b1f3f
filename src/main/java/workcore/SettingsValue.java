package workcore;

import java.util.UUID;

/**
 * A work request as a continuation lists it: its id.
 */
public abstract class SettingsValue {
    public final UUID id;

    protected SettingsValue(UUID id) {
        this.id = id;
    }
}
