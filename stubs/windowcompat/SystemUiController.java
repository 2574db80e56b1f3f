// Neighbour of androidx.core's window-insets controller code that app.insets.WindowSystemUiController
// holds (the controller's internal base, not public in core): the three operations it implements.
package windowcompat;

public abstract class SystemUiController {
    public abstract void show();

    public abstract void hide();

    public abstract boolean isVisible();

    /** Turns the light status bar appearance on or off. */
    public abstract void setFullscreen(boolean light);
}
