package permissions;

/**
 * Waits while the draw-over-apps (or write-settings) permission is asked for a profile tapped in
 * a sidebar tab (kind 17). The tap is not replayed once it is granted: the list stays as it is and
 * the user taps the profile again.
 */
public final class OverlayPermissionCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public OverlayPermissionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
