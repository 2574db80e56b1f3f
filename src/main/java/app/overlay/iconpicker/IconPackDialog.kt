/*
 * Lets the user pick an icon from a dialog with two panes: a list of icon packs and a grid of
 * icons, with one shown at a time. Both panes send clicks to PackItemClickListener, with mode 0
 * for the list and 1 for the grid. The back button calls toggleViews to swap panes. The packs,
 * icons and iconPacks fields are public state for code outside this class to fill. Packs are
 * loaded by a BackgroundTask only the first time a view is built for this fragment instance.
 */
package app.overlay.iconpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView

import app.adapters.MultiModeListAdapter
import app.ads.IconPack
import base.BaseDialogFragment
import com.ixvinix.overlay.R
import tasks.BackgroundTask

import kotlin.UninitializedPropertyAccessException

class IconPackDialog : BaseDialogFragment() {

    lateinit var mTitleView: TextView
    lateinit var mBackButton: TextView
    lateinit var mGridView: GridView
    lateinit var mListView: ListView
    lateinit var mPacksAdapter: MultiModeListAdapter
    @JvmField var iconPacks: IconPack? = null
    val packs = arrayListOf<IconPack>()
    @JvmField val icons = arrayListOf<String?>()
    @JvmField var iconLoadTask: OnIconSelectedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(context, R.layout.bottom_sheet_pack_icon_select, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Find views
        mTitleView = view.findViewById<View>(R.id.icon_pack_title) as TextView
        mGridView = view.findViewById<View>(R.id.icons_grid_view) as GridView
        mListView = view.findViewById<View>(R.id.pack_list_view) as ListView
        mBackButton = view.findViewById<View>(R.id.icon_pack_back) as TextView

        // Set listeners
        mListView.onItemClickListener = PackItemClickListener(this, 0)
        mGridView.onItemClickListener = PackItemClickListener(this, 1)
        // Returning true for ACTION_MOVE consumes drag moves so neither pane scrolls by dragging,
        // while down and up events still pass through and clicks keep working.
        mListView.setOnTouchListener { _, motionEvent -> motionEvent.actionMasked == MotionEvent.ACTION_MOVE }
        mGridView.setOnTouchListener { _, motionEvent -> motionEvent.actionMasked == MotionEvent.ACTION_MOVE }
        mBackButton.setOnClickListener {
            // Switch views
            toggleViews()
        }

        // Load icon packs, unless the packs adapter already exists
        try {
            // Reading the lateinit adapter before assignment throws
            // UninitializedPropertyAccessException, so the catch branch runs only when no adapter
            // exists yet and starts the load.
            mPacksAdapter.notifyDataSetChanged()
        } catch (exception: UninitializedPropertyAccessException) {
            BackgroundTask(this, 2).execute()
        }
    }

    // Alternate between icons and packs layouts
    fun toggleViews() {
        // The title is picked from the visibility before the flip, so hiding the pack list shows
        // the select-icon title.
        mTitleView.text = if (mListView.visibility == View.VISIBLE) {
            getString(R.string.profiles_dialog_icon_source_select_icon)
        } else {
            getString(R.string.profiles_dialog_icon_source_packs)
        }
        mListView.visibility = if (mListView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mGridView.visibility = if (mGridView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // This reads the grid visibility after it has flipped, so the back button is visible only
        // while the icon grid is shown.
        mBackButton.visibility = if (mGridView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

}
