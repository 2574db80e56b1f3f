/*
 * Drives ItemTouchHelper for a grid of apps. A long press starts a drag in any of four directions,
 * and each step passes the from and to adapter positions to the adapter's moveItem. When the row
 * is put down, clearView asks the adapter to reload the apps.
 */
package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import touch.ItemTouchAdapter;

/**
 * Lets the floating apps grid be reordered: a long press starts dragging an app in any
 * direction, and each step hands the move to the adapter, which stores the new order. Apps
 * cannot be swiped away.
 */
public final class AppsTouchCallback extends ItemTouchHelper.Callback {
    public final ItemTouchAdapter adapter;

    public AppsTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
        // Swipe flags are 0, so no swipe direction is allowed.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // The result tells ItemTouchHelper whether the move took place; only a true result lets it
        // treat the rows as swapped.
        return adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The overflow menu opens only when a drag starts on a u1_2 row; other action states, such
        // as the idle state at drop, go to super alone.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof androidx.recyclerview.widget.u1_2) {
            adapter.showOverflowMenu((androidx.recyclerview.widget.u1_2) viewHolder, viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after super has reset the row's view, whether the drag ended in a drop or was
        // cancelled.
        adapter.reloadApps();
    }
}
