/*
 * Holds one row that shows an OverlayAppSettings with its title, icon and pro badge, and passes a
 * tap on the row to the owning AppsTabFragment's onAppClicked along with that row's item.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.overlay.model.OverlayAppSettings
import app.settings2.AppsTabFragment
import com.ixvinix.overlay.R

internal class ProItemViewHolder(
    private val adapter: OverlayListAdapter,
    view: View
) : androidx.recyclerview.widget.u1_2(view), View.OnClickListener {

    @JvmField val title: TextView = view.findViewById(R.id.app_list_item_title)!!

    @JvmField val icon: AppCompatImageView =
        view.findViewById(R.id.app_list_item_icon)!!

    @JvmField val proBadge: AppCompatImageView =
        view.findViewById(R.id.app_list_item_pro)!!

    init {
        view.setOnClickListener(this)
    }

    override fun onClick(
        v: View
    ) {
        val adapter = adapter
        // The adapter's listener must be an AppsTabFragment and the item at this position an
        // OverlayAppSettings; otherwise the casts throw.
        val handler = adapter.listener as AppsTabFragment
        val app = adapter.items[h()] as OverlayAppSettings
        handler.onAppClicked(app)
    }
}
