package touch;

/**
 * A row that shows while it is being dragged or swiped.
 */
public interface ItemTouchHelperViewHolder {
    void highlight();

    void clearHighlight();
}
