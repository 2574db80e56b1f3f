package settings;

import listeners.SwipeListener;

/**
 * A drag layer's swipe listener: owner is the screen (ProfileOverlaysActivity) whose action bar a
 * swipe down from the top shows again.
 */
public final class SettingsValue implements SwipeListener {
    public final Object owner;

    public SettingsValue(Object owner) {
        this.owner = owner;
    }
}
