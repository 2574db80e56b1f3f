package app.toggles;

import com.ixvinix.overlay.activity.ProfileOverlaysActivity;

/**
 * The choice of which system toggle a new toggle overlay (type 16) switches: the index picked
 * in the list of toggle names becomes the new overlay's variant.
 */
public final class ToggleTypePicker {
    public final ProfileOverlaysActivity activity;
    public final int type;

    public ToggleTypePicker(ProfileOverlaysActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** Adds the toggle overlay for the toggle at index which. */
    public final void onPicked(int which) {
        activity.addOverlay(type, which);
    }
}
