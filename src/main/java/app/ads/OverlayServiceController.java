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
}
