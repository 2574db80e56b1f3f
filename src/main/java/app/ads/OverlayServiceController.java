package app.ads;

import com.ixvinix.overlay.view.OverlayHolder;

/**
 * What the service that shows the overlays is told by their drag and resize handles: a drag
 * starting and ending, and a resize ending.
 */
public interface OverlayServiceController {

    /** Shows the resize handles and the close area. */
    void onOverlayDragStart(OverlayHolder holder);

    /** Handles a drop onto the close or minimize button and hides the close area. */
    void onOverlayEdited(OverlayHolder holder);

    /** Pushes the holder's size to its window. */
    void updateOverlayLayout(OverlayHolder holder);

    default void startDragging(OverlayHolder holder) {
        onOverlayDragStart(holder);
    }

    default void stopDraggingOverlay(OverlayHolder holder) {
        onOverlayEdited(holder);
    }

    default void onResizeFinished(OverlayHolder holder) {
        updateOverlayLayout(holder);
    }

    /** The holder's minimize control was used: its profile minimizes. */
    void onOverlayMinimize(OverlayHolder holder);

    /** The holder's close control was used: its profile closes. */
    void onOverlayClose(OverlayHolder holder);

    /** The holder's window takes the keyboard focus. */
    void onOverlayFocus(OverlayHolder holder);

    /** A browser-like holder gives its keyboard focus back to the app below. */
    void freeFocus(OverlayHolder holder);

    /** The holder went back to rest after a gesture. */
    void onOverlayIdle(OverlayHolder holder);

    /** The holder started being moved. */
    void onOverlayMoveStart(OverlayHolder holder);

    /** The holder stopped being moved. */
    void onOverlayMoveEnd(OverlayHolder holder);
}
