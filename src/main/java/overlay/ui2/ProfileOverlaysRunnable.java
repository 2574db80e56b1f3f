package overlay.ui2;

import app.ads.OverlayManager;

import com.ixvinix.overlay.activity.ProfileOverlaysActivity;

/**
 * Overlay editor work that waited for a permission. kind 1 adds the Wi-Fi overlay (type 11,
 * preset 109) once location access is granted.
 */
public final class ProfileOverlaysRunnable implements Runnable {
    public final ProfileOverlaysActivity activity;
    public final int kind;

    public ProfileOverlaysRunnable(ProfileOverlaysActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            OverlayManager.getInstance(activity).createOverlay(11, 109, null);
            activity.updateEmptyView();
        }
    }
}
