/*
 * ItemTouchHelper reports each drag step here, and the step is passed to the ShortcutAdapter as
 * adapter positions. ZOrderViewHolder rows are told when they are picked up and when they are
 * released. Long press and swipe are both off, so a drag starts only when other code calls the
 * helper's startDrag.
 */
package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ZOrderViewHolder;
import unnamed.ShortcutAdapter;

/**
 * Drag to reorder in the z-order dialog: a row's handle starts the drag (DragTouchListener), the
 * row moves up or down one neighbour at a time and is highlighted while held. No swipe.
 */
public final class ReorderCallback extends ItemTouchHelper.Callback {
    public final ShortcutAdapter adapter;

    public ReorderCallback(ShortcutAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No swipe directions are given; together with the disabled swipe, this means onSwiped is
        // never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // The adapter's boolean tells the helper whether the list changed; false keeps the row in
        // place.
        return adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Idle marks the end of a hold, and the holder may then be null, so only active states
        // select the row.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ZOrderViewHolder) {
            ((ZOrderViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base call first resets how the row is drawn; then the row is told that it was
        // released.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ZOrderViewHolder) {
            ((ZOrderViewHolder) viewHolder).onItemCleared();
        }
    }
}
