package app.touch;

/**
 * A list row that shows when it is picked up for dragging and when it is put down again.
 */
public interface ItemTouchHolder {

    void onItemSelected();

    void onItemCleared();
}
