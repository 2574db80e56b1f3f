/*
 * Callback that is told which position was selected, as an int index.
 */
package app.overlay.iconpicker;

public interface PositionCallback {

    void onPositionSelected(int position);
}
