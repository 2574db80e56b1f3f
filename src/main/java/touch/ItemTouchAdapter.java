package touch;

/**
 * A list adapter whose rows can be moved by a drag and dismissed by a swipe.
 */
public interface ItemTouchAdapter {
    boolean moveItem(int from, int to);

    void onItemDismiss(int position);
}
