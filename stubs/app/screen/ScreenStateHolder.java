// Stands in for a library's screen state merged into the app's OverlayReceiver (its last kind):
// whether the screen was last seen unlocked.
package app.screen;

public class ScreenStateHolder {
    public volatile boolean unlocked;
}
