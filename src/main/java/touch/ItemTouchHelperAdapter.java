package touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows can be dragged to a new place and swiped away (the sidebar's editor).
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int from, int to);

    void onItemDismiss(int position);

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

    void onClearView();
}
