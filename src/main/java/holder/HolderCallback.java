package holder;

import com.ixvinix.overlay.view.OverlayHolder;

/**
 * What an OverlayHolder reports to the screen or service that shows it: taps, the edit buttons
 * (settings, remove), a long hold, and changes of its size or data.
 */
public interface HolderCallback {

    void onOperationModeEnabled(OverlayHolder holder);

    void onOverlayClick(OverlayHolder holder);

    void onAlternateClick(OverlayHolder holder);

    void onDoubleTap(OverlayHolder holder);

    void onNoWidgetClick(OverlayHolder holder);

    void onHold(OverlayHolder holder);

    void onRemove(OverlayHolder holder);

    void onSettings(OverlayHolder holder);

    void onOutsideTouch(OverlayHolder holder);

    void onHolderChanged(OverlayHolder holder);

    void onOverlayUpdated(OverlayHolder holder);

    /** Applies the holder's current layout params again (the service pushes them to its window). */
    default void refreshLayoutParams(OverlayHolder holder) {
        holder.setLayoutParams(holder.getLayoutParams());
    }

    /** A view of the holder is done with the keyboard: its window stops taking focus again. */
    default void onHolderUpdated(OverlayHolder holder) {
        holder.setWindowFocusable(false);
    }
}
