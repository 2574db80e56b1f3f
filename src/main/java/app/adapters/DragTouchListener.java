/*
 * Starts dragging a z-order row the moment a finger touches it, by passing that row's holder to
 * the item touch helper of the dialog that hosts the adapter.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import app.dialogs.ZOrderDialog;
import unnamed.ShortcutAdapter;

public final class DragTouchListener implements View.OnTouchListener {

    public final ShortcutAdapter owner;
    public final ZOrderViewHolder holder;

    public DragTouchListener(ShortcutAdapter adapter, ZOrderViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ((ZOrderDialog) owner.fragment).itemTouchHelper.startDrag(holder);
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

}
