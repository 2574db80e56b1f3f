/*
 * Feeds the sidebar editing grid from one untyped list whose element type is fixed per adapter by
 * the viewType given at construction: 0 binds SidebarIcon items to SidebarViewHolder, 1 binds
 * OverlayAppSettings to ProfileViewHolder, and any other value binds SidebarIcon items to
 * SidebarShortcutHolder. Creation and binding both switch on that same field, so one instance only
 * ever yields one holder kind, and all of them are inflated from R.layout.grid_item through the
 * listener fragment. Each bound holder also keeps a reference to its item.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import core.AppContext
import app.icons.AppIconLoader
import app.overlay.model.OverlayAppSettings
import app.overlay.model.SidebarIcon
import app.overlay.support.OverlayNames
import app.overlay.ui.IconBinder
import app.settings2.EditSidebarFragment
import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.R
import app.settings2.EditSidebarFragment as SidebarTabFragment

internal class ContentAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val listener: EditSidebarFragment
    /**
     * Can be replaced from outside; every element must match the type that viewType implies, or
     * the cast in onBindViewHolder throws ClassCastException.
     */
    var items: ArrayList<Any>
    val viewType: Int

    constructor(
        listener: EditSidebarFragment,
        items: ArrayList<Any>,
        viewType: Int
    ) : super() {
        this.listener = listener
        this.items = items
        this.viewType = viewType
    }

    override fun getItemCount(): Int {
        // All three branches return the full list size, so the count does not depend on viewType.
        when (viewType) {
            0 -> return items.size
            1 -> return items.size
            else -> return items.size
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewType) {
            0 -> {
                val sidebarViewHolder = holder as SidebarViewHolder
                val sidebar = items[position] as SidebarIcon
                sidebarViewHolder.application = sidebar
                sidebarViewHolder.titleView.text = sidebar.subtitle
                // The pro button is shown when f_2.S returns false for the holder's context and
                // hidden when it returns true; the shortcut branch below follows the same rule.
                if (!com.bumptech.glide.f_2.S(sidebarViewHolder.proButton.context)) {
                    sidebarViewHolder.proButton.visibility = View.VISIBLE
                } else {
                    sidebarViewHolder.proButton.visibility = View.GONE
                }
                AppIconLoader.loadIcon(
                    sidebarViewHolder.iconView.context,
                    sidebar.packageName, sidebarViewHolder.iconView
                )
            }

            1 -> {
                val profileViewHolder = holder as ProfileViewHolder
                val app = items[position] as OverlayAppSettings
                profileViewHolder.profile = app
                val title = app.title
                // A null or empty title falls back to OverlayNames.getOverlayName for the event
                // type, while a non-empty title is shown as is.
                val name = if (title.isNullOrEmpty()) {
                    OverlayNames.getOverlayName(
                        app.eventType, true
                    )
                } else {
                    app.title
                }
                profileViewHolder.titleView.text = name

                val eventType = app.eventType
                val overlaysApp = OverlaysApp.instance
                val isPro = com.bumptech.glide.f_2.S(AppContext.get())
                // Event types 18, 30 and 32 are shown with a pro badge
                val proFeature =
                    (eventType == 18 || eventType == 30 || eventType == 32) && !isPro

                // For example, eventType 30 with isPro false shows the badge, whereas eventType 30
                // with isPro true, or any event type other than 18, 30 and 32, hides it.
                if (proFeature) {
                    profileViewHolder.proButton.visibility = View.VISIBLE
                } else {
                    profileViewHolder.proButton.visibility = View.GONE
                }

                IconBinder.bindIcon(
                    app,
                    profileViewHolder.iconView, false
                )
            }

            else -> {
                val shortcutHolder = holder as SidebarShortcutHolder
                val shortcut = items[position] as SidebarIcon
                shortcutHolder.shortcut = shortcut
                shortcutHolder.title.text = shortcut.subtitle
                if (!com.bumptech.glide.f_2.S(shortcutHolder.proIcon.context)) {
                    shortcutHolder.proIcon.visibility = View.VISIBLE
                } else {
                    shortcutHolder.proIcon.visibility = View.GONE
                }
                shortcutHolder.icon.background = shortcut.icon
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType argument is not consulted; the holder kind comes from the adapter's own
        // field.
        when (this.viewType) {
            0 -> return SidebarViewHolder(
                this,
                LayoutInflater.from((listener as SidebarTabFragment).a0()).inflate(
                    R.layout.grid_item, parent, false
                )
            )
            1 -> return ProfileViewHolder(
                this,
                LayoutInflater.from((listener as SidebarTabFragment).a0()).inflate(
                    R.layout.grid_item, parent, false
                )
            )
            else -> return SidebarShortcutHolder(
                this,
                LayoutInflater.from((listener as SidebarTabFragment).a0()).inflate(
                    R.layout.grid_item, parent, false
                )
            )
        }
    }
}
