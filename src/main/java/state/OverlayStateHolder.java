package state;

import android.content.Context;

import app.ads.OverlayManager;

/**
 * The overlay manager of the profile being edited on screen, whose currentProfile is the profile
 * shown there (null when none is).
 */
public final class OverlayStateHolder {
    private OverlayStateHolder() {
    }

    public static OverlayManager getInstance(Context context) {
        return OverlayManager.getInstance(context);
    }
}
