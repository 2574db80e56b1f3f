package overlay.ui2;

import androidx.fragment.app.FragmentActivity;

import app.ads.OverlayController;

import com.ixvinix.overlay.activity.MainActivity;

/**
 * Brings the screen in front up to date after the pro state changed (kind 4): its menu is
 * rebuilt, and the main screen drops its promotion banners once the user has pro.
 */
public final class StateRunnable implements Runnable {
    public final int kind;

    public StateRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        FragmentActivity activity = OverlayController.activity;
        if (activity == null) {
            return;
        }
        activity.invalidateOptionsMenu();
        if (activity instanceof MainActivity && com.bumptech.glide.f_2.S(activity)) {
            new MainActivityTask((MainActivity) activity, 5).run();
        }
    }
}
