/*
 * Dispatches popup menu choices for sidebar items; type says which object target holds. Type 0
 * means a SidebarItemLongClickListener from the runtime menu, and any other value means a
 * SidebarItemHolder from the edit menu. The runtime menu's edit choice opens MainActivity with the
 * sidebar shown. The edit menu can show a position tip or remove the item.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.MainActivity;

import entries.SidebarEntry;
import app.util.AppUtils;

public final class SidebarMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final int type;

    /**
     * Typed as Object and cast in onMenuItemClick, so a target that does not match type throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public SidebarMenuListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 0:
                if (menuItem.getItemId() == R.id.menu_actions_edit) {
                    SidebarItemLongClickListener longClickListener = (SidebarItemLongClickListener) this.target;
                    Intent intent = new Intent(longClickListener.adapter.context, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when the adapter's
                    // context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Consts.EXTRA_SHOW_SIDEBAR", true);
                    longClickListener.adapter.context.startActivity(intent);
                }
                // Every choice is reported as handled, including item ids that match no case.
                return true;
            default: {
                int itemId = menuItem.getItemId();
                SidebarItemHolder sidebarItemHolder = (SidebarItemHolder) this.target;
                switch (itemId) {
                    case R.id.menu_actions_position: {
                        Context context = sidebarItemHolder.adapter.context;
                        // Shows only a tip string; a duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, context.getString(R.string.sidebar_item_position_tip), 0).show();
                        break;
                    }
                    case R.id.menu_actions_remove: {
                        // The reload broadcast is sent before the item is removed from
                        // activeSideBar. The item is looked up in the adapter's list at the index
                        // from h().
                        AppUtils.sendBroadcastToSelf(sidebarItemHolder.adapter.context, new Intent("com.ixvinix.overlay.service.SidebarService.BROADCAST_RELOAD_SIDEBAR_DATA"));
                        SidebarAdapter sidebarAdapter = sidebarItemHolder.adapter;
                        sidebarAdapter.activeSideBar.removeItem((SidebarEntry) sidebarAdapter.items.get(sidebarItemHolder.h()));
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        }
    }
}
