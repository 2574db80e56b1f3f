/*
 * Lists clipboard history rows from the database and watches the system clipboard while attached.
 * The view is its own LifecycleOwner: the constructor moves it to STARTED, binds the required
 * children, observes a LiveData over the Clipboard table with itself as owner, and registers a
 * clipboard listener. onDetachedFromWindow removes that listener and moves the lifecycle to
 * DESTROYED, which ends the LiveData observation. accept styles the view and adapter, then
 * refreshes whether the list or the empty state is shown, based on items.
 */
package com.ixvinix.overlay.view.overlay

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ClipboardListener as HolderCallback
import app.adapters.OverlayListAdapter
import com.ixvinix.overlay.R
import com.google.android.exoplayer2.ui.b0_2
import app.ads.loader.ActionMenuPopup
import app.App
import holders.ClipboardBinding
import app.overlay.listeners.ClipboardWatcher
import app.overlay.listeners.MenuItemClickHandler
import app.overlay.listeners.OverlayCallback
import listeners.SqliteContentObserver
import app.overlay.menu.MenuItem2
import app.overlay.model.OverlayConfig
import app.tracking.SqlQuery
import queries.QueryCallable as SubscriptionHelper
import app.views.ViewFinder

class ClipboardView : BaseMenuView, OverlayCallback, HolderCallback, LifecycleOwner {

    lateinit var binding: ClipboardBinding
    val clipboardManager: ClipboardManager
    var adapter: OverlayListAdapter? = null
    var items: ArrayList<Any>? = null
    val lifecycleRegistry = LifecycleRegistry(this)
    var textColor: Int? = null
    var textSize: Int? = null
    var hasItems = false
    var lastClip: String? = null
    private val clipboardWatcher: ClipboardWatcher

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        orientation = VERTICAL

        // Set before observe is called below, so the observer is active at once; LiveData only
        // delivers to owners that are at least STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        LayoutInflater.from(getContext()).inflate(R.layout.clipboard_view, this)

        // Each required child is looked up the same way. A missing one throws NullPointerException
        // naming the resource, so a layout mismatch fails at construction.
        val clearView = ViewFinder.findChild(R.id.clipboard_clear, this) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.clipboard_clear)
            )
        val emptyView = ViewFinder.findChild(R.id.clipboard_empty, this) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.clipboard_empty)
            )
        val menuAnchor = ViewFinder.findChild(R.id.clipboard_menu_anchor, this)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.clipboard_menu_anchor)
            )
        val recyclerView = ViewFinder.findChild(R.id.clipboard_recyclerview, this) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.clipboard_recyclerview)
            )

        binding = ClipboardBinding(this, clearView, emptyView, menuAnchor, recyclerView, 19)
        recyclerView.layoutManager = LinearLayoutManager(getContext())

        // Observe the Clipboard table while this view is alive
        val clipboardDao = App.database.clipboardDao()
        // Newest rows come first: sorted by cid descending, then by copied descending when cid is
        // equal.
        val query = SqlQuery.acquire(0, "SELECT * FROM Clipboard ORDER BY cid DESC, copied DESC")
        val database = clipboardDao.database
        // The LiveData re-runs the query whenever Room's invalidation tracker sees the Clipboard
        // table change. It hands the results to the observer only while this lifecycle is active.
        database.invalidationTracker
            .createLiveData(arrayOf("Clipboard"), SubscriptionHelper(clipboardDao, query, 2))
            .observe(this, SqliteContentObserver(this, 0))

        clipboardWatcher = ClipboardWatcher(this)
        clipboardManager.addPrimaryClipChangedListener(clipboardWatcher)
    }

    override fun accept(overlay: OverlayConfig) {
        this.setBackgroundColor(overlay.backgroundColor)
        // A move policy of 4 hides the text view (8 is GONE, 0 is VISIBLE). Any other value shows
        // it with the config's color, size and a click listener.
        if (overlay.resolveMovePolicy() == 4) {
            this.binding.textView.visibility = 8
        } else {
            this.binding.textView.visibility = 0
            this.binding.textView.setTextColor(overlay.textColor)
            this.binding.textView.textSize = overlay.textSize.toFloat()
            this.binding.textView.setOnClickListener(b0_2(this, 11))
        }

        this.textColor = overlay.textColor
        this.textSize = overlay.textSize
        // adapter may still be null; in that case the color and size wait in the fields above.
        this.adapter?.let {
            it.tempItems = this.textSize
            it.popupMenu = this.textColor
            it.notifyDataSetChanged()
        }
        // Run last so the list or empty state matches items after restyling.
        this.updateEmptyState()
    }

    override fun onMenuButtonClicked() = showMenu()

    /**
     * Builds a single clear entry with a delete icon and shows it at the menu anchor. Clicks are
     * routed to MenuItemClickHandler.
     */
    fun showMenu() {
        val context = this.context
        val clearTitle = this.context.getString(R.string.clear)
        val menuItems = listOf(
            MenuItem2(
                R.id.menu_clipboard_clear,
                R.drawable.ic_delete,
                clearTitle,
                null
            )
        )
        val popup = ActionMenuPopup(
            context,
            menuItems,
            MenuItemClickHandler(this, 0)
        )
        // The anchor is one of the children the constructor already requires, so this lookup
        // matches that check.
        val anchor: View = this.findViewById<View>(R.id.clipboard_menu_anchor)!!
        popup.show(anchor, false)
    }

    fun updateEmptyState() {
        // A null or empty items list counts as empty: the list is hidden and the empty container
        // shown. Otherwise the reverse.
        this.binding.recyclerView.visibility = if (this.items.isNullOrEmpty()) 8 else 0
        this.binding.emptyContainer.visibility = if (!this.items.isNullOrEmpty()) 8 else 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Pairs with the listener added in the constructor. The lifecycle stays DESTROYED
        // afterwards, since only the constructor sets STARTED.
        this.clipboardManager.removePrimaryClipChangedListener(clipboardWatcher)
        this.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): LifecycleRegistry {
        return this.lifecycleRegistry
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
