/*
 * Handles long presses on a sidebar icon. In edit mode, with a sideBar present, it starts dragging
 * the row through the sidebar's ItemTouchHelper. Otherwise it shows the runtime popup menu, whose
 * choices go to SidebarMenuListener type 0.
 */
package app.adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.sidebar.SideBar;

public final class SidebarItemLongClickListener implements View.OnLongClickListener {

    public final SidebarAdapter adapter;

    public final SidebarItemHolder holder;

    public SidebarItemLongClickListener(SidebarAdapter sidebarAdapter, SidebarItemHolder sidebarItemHolder) {
        adapter = sidebarAdapter;
        holder = sidebarItemHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SidebarAdapter sidebarAdapter = this.adapter;
        SideBar sideBar = sidebarAdapter.sideBar;
        // This checks sideBar, not activeSideBar, so only the sideBar reference decides whether
        // dragging is possible.
        if (sideBar != null && sidebarAdapter.mode == 0) {
            SidebarItemHolder sidebarItemHolder = this.holder;
            androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper = sideBar.itemTouchHelper;
            if (itemTouchHelper != null) {
                itemTouchHelper.startDrag(sidebarItemHolder);
            }
        } else {
            PopupMenu popupMenu = new PopupMenu(sidebarAdapter.context, view);
            popupMenu.getMenuInflater().inflate(R.menu.sidebar_item_runtime_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new SidebarMenuListener(this, 0));
            popupMenu.show();
        }
        // Returning true consumes the long press in both branches, so no ordinary click follows
        // it.
        return true;
    }
}
