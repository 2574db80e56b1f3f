package selection;

import java.util.Map;

import app.player.BundleValue;

/**
 * The track overrides of a track selection, by track group.
 */
public final class TrackOverrides implements BundleValue {

    public final Map overrides;

    public TrackOverrides(Map overrides) {
        this.overrides = overrides;
    }
}
