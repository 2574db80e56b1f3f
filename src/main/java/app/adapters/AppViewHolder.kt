/*
 * Binds one row of the overlay app list and handles its clicks: the menu button opens an action
 * popup for that app, while a tap anywhere else on the row launches it. Both paths read the row's
 * SidebarIcon from the adapter's items by position, and both require the adapter's listener to be
 * an AppsListView that is also an AppsListOwner.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Logger2
import app.ads.loader.ActionMenuPopup
import app.overlay.menu.MenuItem2
import app.overlay.listeners.ItemMenuHandler
import app.overlay.model.SidebarIcon
import app.util.AppUtils
import com.ixvinix.overlay.R
import com.ixvinix.overlay.view.OverlayHolder
import com.ixvinix.overlay.view.overlay.AppsListView

internal class AppViewHolder(
    @JvmField val adapter: OverlayListAdapter,
    view: View
) : androidx.recyclerview.widget.u1_2(view), View.OnClickListener {

    @JvmField val title: TextView = view.findViewById(R.id.app_list_item_title)!!

    @JvmField val icon: AppCompatImageView =
        view.findViewById(R.id.app_list_item_icon)!!

    @JvmField val menuButton: AppCompatImageView =
        view.findViewById(R.id.app_list_item_menu)!!

    init {
        // The menu button and the row share this holder as listener, and onClick tells them apart
        // only by view id, so any other child registered here would take the launch path.
        menuButton.setOnClickListener(this)
        view.setOnClickListener(this)
    }

    override fun onClick(
        v: View
    ) {
        val id = v.id
        val adapter = adapter
        if (id == R.id.app_list_item_menu) {
            val handler = adapter.listener as AppsListOwner
            val app = adapter.items[h()] as SidebarIcon
            val listView = handler as AppsListView
            val anchor = title
            val menuItems = listOf(
                MenuItem2(
                    R.id.menu_launcher_info, android.R.drawable.ic_menu_info_details,
                    listView.context.getString(R.string.launcher_app_info), null
                ),
                MenuItem2(
                    R.id.menu_launcher_uninstall, android.R.drawable.ic_menu_delete,
                    listView.context.getString(R.string.launcher_app_uninstall), null
                )
            )
            // The popup is anchored to the title rather than to the menu button, and its handler
            // is given the list view and the selected app.
            ActionMenuPopup(listView.context, menuItems, ItemMenuHandler(0, listView, app))
                .show(anchor, false)
        } else {
            val handler = adapter.listener as AppsListOwner
            val app = adapter.items[h()] as SidebarIcon
            val listView = handler as AppsListView
            try {
                listView.onBeforeLaunch()
                // The OverlayHolder must sit exactly four parents above the list view; any other
                // nesting makes this line throw, and the catch below logs the error instead of
                // launching.
                val holder = listView.parent.parent.parent.parent as OverlayHolder
                holder.overlayListener?.onLaunchRequested(holder)
                val packageManager = listView.context.packageManager
                val launchIntent = packageManager.getLaunchIntentForPackage(app.packageName!!)
                // getLaunchIntentForPackage returns null for a package with no launcher activity;
                // then nothing is started, but onAfterLaunch still runs.
                if (launchIntent != null) {
                    launchIntent.setPackage(null)
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    launchIntent.flags = 270532608
                    listView.context.startActivity(launchIntent)
                }
                listView.onAfterLaunch()
            } catch (e: Exception) {
                Logger2.error(AppUtils.tagOf(listView), "Error starting activity", e)
            }
        }
    }
}
