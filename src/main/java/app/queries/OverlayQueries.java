package app.queries;

import app.overlay.model.OverlayConfig;
import overlay.util.OverlayUtils;

/**
 * Look-ups of single overlays of a profile.
 */
public final class OverlayQueries {

    private OverlayQueries() {
    }

    /** The profile's minimizer overlay (type 102), or null when it has none. */
    public static OverlayConfig findMinimizer(int profileId) {
        return OverlayUtils.loadProfileOverlayType102(profileId);
    }
}
