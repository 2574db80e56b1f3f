package touch;

/**
 * A list adapter whose rows can be moved by a drag and dismissed by a swipe.
 */
public interface ItemTouchAdapter {
    boolean moveItem(int from, int to);

    void onItemDismiss(int position);

    /** A drag has ended: the lists built from these rows are told to load them again. */
    default void reloadApps() {
    }

    /** A row was picked up by a long press: its menu is offered, and a move closes it again. */
    default void showOverflowMenu(androidx.recyclerview.widget.u1_2 holder, int position) {
    }
}
