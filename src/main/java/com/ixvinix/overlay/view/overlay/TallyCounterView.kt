/*
 * Shows a floating overlay panel that lists tally counters from the app database, lets the user
 * add one through an inline text field, and offers add, clear, reset and sort actions from a menu.
 * Construction runs init, which inflates the layout, binds the child views into viewBinding and
 * calls loadTallies. loadTallies reads a stored sort choice through a content-provider query, then
 * observes the database result with this view as lifecycle owner. accept later applies colours and
 * text size from an OverlayConfig and pushes them into tallyAdapter. The view's own
 * LifecycleRegistry moves to STARTED at creation and DESTROYED on detach.
 */
package com.ixvinix.overlay.view.overlay

import app.adapters.OverlayListAdapter
import app.adapters.TallyCounterHost
import app.analytics.Logger2
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.overlay.background.TaskRunnable
import app.view.binding.TallyCounterViewBinding
import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.R
import com.ixvinix.overlay.model.overlay.OverlaysParams
import com.ixvinix.overlay.model.provider.preferences.MultiProvider
import com.ixvinix.overlay.view.OverlayHolder
import core.AppContext
import core.PlayCoreLogger
import app.overlay.listeners.MenuItemClickHandler
import app.overlay.listeners.MenuKeyListener
import app.overlay.listeners.OverlayCallback
import app.overlay.listeners.TallyClickListener
import app.overlay.listeners.ViewListObserver
import app.ads.loader.ActionMenuPopup
import app.overlay.menu.MenuItem2
import app.overlay.model.OverlayConfig
import app.storage.records.Tally
import app.overlay.support.Prefs
import app.util.AppUtils
import app.views.ViewFinder as ViewLookup

/**
 * Acts as its own LifecycleOwner so database observation follows this view's attachment rather
 * than an activity's.
 */
class TallyCounterView : BaseMenuView, OverlayCallback, TallyCounterHost, LifecycleOwner {
    /**
     * Property initializers and init blocks run in declaration order, so this exists before init
     * sets it to STARTED.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle =
        lifecycleRegistry

    /**
     * While this is null, accept skips styling the adapter.
     */
    var tallyAdapter: OverlayListAdapter? = null
    /**
     * Built by hand in init, and its field names do not match the views they hold: for example,
     * searchIcon is the title edit field and emptyContainer is the RecyclerView.
     */
    lateinit var viewBinding: TallyCounterViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * When resolveMovePolicy returns 4, the no-drag menu container (imageView) is hidden and the
     * add and menu labels get no colour or click listeners. Otherwise they are shown, recoloured
     * and given listeners.
     */
    override fun accept(overlay: OverlayConfig) {
        setBackgroundColor(overlay.backgroundColor)

        if (overlay.resolveMovePolicy() == 4) {
            viewBinding.imageView.visibility = View.GONE
        } else {
            viewBinding.imageView.visibility = View.VISIBLE
            viewBinding.root.setTextColor(overlay.textColor)
            viewBinding.filterField.setTextColor(overlay.textColor)

            // The integer passed to TallyClickListener selects the action it runs for this view: 0
            // and 1 here, 2 and 3 in init.
            viewBinding.root.setOnClickListener(TallyClickListener(this, 0))
            viewBinding.imageView.setOnClickListener(TallyClickListener(this, 1))
        }

        textColor = overlay.textColor
        textSize = overlay.textSize

        // Only runs with a text colour set. It tints the add (anchorView) and cancel
        // (recyclerView) images and colours the title field's text and hint.
        textColor?.let { color ->
            AppUtils.tintImageViewWithColor(viewBinding.recyclerView as AppCompatImageView, color)
            AppUtils.tintImageViewWithColor(viewBinding.anchorView as AppCompatImageView, color)
            viewBinding.searchIcon.setTextColor(color)
            viewBinding.searchIcon.setHintTextColor(color)
        }

        // The styling applies to every row, so the whole list is redrawn rather than single items.
        tallyAdapter?.let { adapter ->
            adapter.popupMenu = textColor
            adapter.tempItems = textSize
            adapter.notifyDataSetChanged()
        }
        updateEmptyState()
    }

    /**
     * Rebuilt on each click. The sort entry has id -1 and opens three children for name, count and
     * added order. Every selection goes to MenuItemClickHandler with code 4.
     */
    override fun onMenuButtonClicked() {
        ActionMenuPopup(
            context,
            listOf(
                MenuItem2(R.id.menu_tally_add, R.drawable.ic_add, context.getString(R.string.add), null),
                MenuItem2(
                    R.id.menu_tally_clear,
                    R.drawable.ic_delete,
                    context.getString(R.string.clear),
                    null
                ),
                MenuItem2(
                    R.id.menu_tally_reset,
                    R.drawable.ic_refresh,
                    context.getString(R.string.reset),
                    null
                ),
                MenuItem2(
                    -1, R.drawable.ic_sort, context.getString(R.string.menu_sort_by),
                    listOf(
                        MenuItem2(
                            R.id.menu_tally_sort_by_name, R.drawable.ic_sort_name,
                            context.getString(R.string.menu_sort_by_name),
                            null
                        ),
                        MenuItem2(
                            R.id.menu_tally_sort_by_count, R.drawable.ic_sort_number,
                            context.getString(R.string.menu_sort_by_count),
                            null
                        ),
                        MenuItem2(
                            R.id.menu_tally_sort_by_added, R.drawable.ic_sort_recent,
                            context.getString(R.string.menu_sort_by_added),
                            null
                        )
                    )
                )
            ),
            MenuItemClickHandler(this, 4)
        ).show(findViewById<View>(R.id.tally_menu_anchor), false)
    }

    /**
     * Clears editingExisting so that submitInput creates a tally rather than updating one. It then
     * shows the wrapper (emptyLabel) that holds the title field, focuses the field and forces the
     * soft keyboard up.
     */
    fun showAddInput() {
        editingExisting = false
        viewBinding.emptyLabel.visibility = View.VISIBLE
        viewBinding.searchIcon.setHint(context.getString(R.string.tally_add_hint))
        viewBinding.searchIcon.inputType =
            android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        viewBinding.searchIcon.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            viewBinding.searchIcon,
            InputMethodManager.SHOW_FORCED
        )
    }

    /**
     * The keyboard is hidden before the empty check, so it closes even when nothing is saved. Each
     * branch does its work on a new thread, and afterwards the field is cleared and its wrapper
     * hidden.
     */
    fun submitInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.searchIcon.windowToken, 0)

        if (viewBinding.searchIcon.text.isNullOrEmpty()) {
            return
        }

        // In edit mode the text must parse as a Long, because toLong throws otherwise. The text is
        // then saved against tallyCache with code 2. Otherwise the text becomes the new tally's
        // name, handed to TaskRunnable with code 12.
        if (editingExisting) {
            val tallyId = viewBinding.searchIcon.text.toString().toLong()
            Thread(app.overlay.listeners.CounterSaveRunnable(tallyCache!!, tallyId, 2)).start()
        } else {
            val tallyName = viewBinding.searchIcon.text.toString()
            Thread(TaskRunnable(12, this, tallyName)).start()
        }
        viewBinding.searchIcon.text?.clear()
        viewBinding.emptyLabel.visibility = View.GONE
    }

    /**
     * updateEmptyState treats null the same as an empty list.
     */
    var tallies: ArrayList<Tally>? = null

    /**
     * The lifecycle is set to STARTED before loadTallies, so the observer registered there is
     * active at once.
     */
    init {
        orientation = VERTICAL
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        LayoutInflater.from(context).inflate(R.layout.tally_counter_view, this)

        // Throws with the resource name of a missing child, so a layout mismatch fails at
        // construction instead of at first use.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val addView = ViewLookup.findChildViewById(R.id.tally_add, this) as AppCompatTextView?
            ?: missing(R.id.tally_add)
        val emptyView = ViewLookup.findChildViewById(R.id.tally_empty, this) as LinearLayout?
            ?: missing(R.id.tally_empty)
        val menuView = ViewLookup.findChildViewById(R.id.tally_menu, this) as AppCompatTextView?
            ?: missing(R.id.tally_menu)
        val menuAnchor = ViewLookup.findChildViewById(R.id.tally_menu_anchor, this)
            ?: missing(R.id.tally_menu_anchor)
        val newAddView = ViewLookup.findChildViewById(R.id.tally_new_add, this) as AppCompatImageView?
            ?: missing(R.id.tally_new_add)
        val newCancelView = ViewLookup.findChildViewById(R.id.tally_new_cancel, this) as AppCompatImageView?
            ?: missing(R.id.tally_new_cancel)
        val newWrapper = ViewLookup.findChildViewById(R.id.tally_new_wrapper, this) as LinearLayout?
            ?: missing(R.id.tally_new_wrapper)
        val noDragMenu = ViewLookup.findChildViewById(R.id.tally_no_drag_menu, this) as FrameLayout?
            ?: missing(R.id.tally_no_drag_menu)
        val tallyList = ViewLookup.findChildViewById(R.id.tally_recyclerview, this) as RecyclerView?
            ?: missing(R.id.tally_recyclerview)
        val titleEdit = ViewLookup.findChildViewById(R.id.tally_title_edit, this) as AppCompatEditText?
            ?: missing(R.id.tally_title_edit)

        // Each binding field receives one of the views found above. updateEmptyState toggles
        // clearButton (the empty layout) and emptyContainer (the list).
        val binding = TallyCounterViewBinding()
        binding.root = addView
        binding.clearButton = emptyView
        binding.filterField = menuView
        binding.filterLabel = menuAnchor
        binding.anchorView = newAddView
        binding.recyclerView = newCancelView
        binding.emptyLabel = newWrapper
        binding.imageView = noDragMenu
        binding.emptyContainer = tallyList
        binding.searchIcon = titleEdit
        viewBinding = binding

        // The RecyclerView shows no rows until it has a layout manager.
        tallyList.layoutManager = LinearLayoutManager(context)
        // The add and cancel images get TallyClickListener codes 2 and 3. Key events in the title
        // field go to MenuKeyListener with code 5.
        viewBinding.anchorView.setOnClickListener(TallyClickListener(this, 2))
        viewBinding.recyclerView.setOnClickListener(TallyClickListener(this, 3))
        viewBinding.searchIcon.setOnKeyListener(MenuKeyListener(this, 5))
        // Runs last, after viewBinding is assigned and the lifecycle is STARTED.
        loadTallies()
    }

    /**
     * These initializers run after the init block, because Kotlin applies initializers and init
     * blocks in declaration order.
     */
    var tallyCache: Tally? = null
    var editingExisting = false
    var textColor: Int? = null
    var textSize: Int? = null

    /**
     * Reads the first row's value column from the provider query. The default of 3 stays when the
     * cursor is null or has no row, or when the stored value is -2 or 3. For example, a stored 4
     * selects count order.
     */
    fun loadTallies() {
        val tallyDao = App.database.tallyDao()

        val settings = Prefs.preferences
        val defaultValue = MultiProvider.defaultValue
        // 1 = by name, 4 = by count, anything else = most recently added
        var sortBy = 3
        val v = com.bumptech.glide.d_2.e(2, 3, "prefs_tally_sort_by")
        val app = OverlaysApp.instance
        val cursor = AppContext.get().contentResolver.query(
            v,
            null,
            null,
            null,
            null,
            null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val value = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
            if (value != -2 && value != 3) {
                sortBy = value
            }
        }
        // The cursor is closed whether or not a row was read; only a null cursor skips this.
        cursor?.close()

        // Every branch sorts descending, so name order is reverse alphabetical and added order
        // puts the highest tid first. Only tallies with overlayId -1 are selected.
        val query = if (sortBy == 1) {
            PlayCoreLogger("SELECT * FROM Tally WHERE overlayId = -1 ORDER BY name DESC", 1)
        } else if (sortBy == 4) {
            PlayCoreLogger("SELECT * FROM Tally WHERE overlayId = -1 ORDER BY count DESC", 1)
        } else {
            PlayCoreLogger("SELECT * FROM Tally WHERE overlayId = -1 ORDER BY tid DESC", 1)
        }
        tallyDao.getTallies(query).observe(this, ViewListObserver(this, 1))
    }

    /**
     * The list and the empty layout are shown mutually exclusively. With tallies null or empty,
     * the list hides and the empty layout shows.
     */
    fun updateEmptyState() {
        viewBinding.emptyContainer.visibility =
            if (tallies?.isNotEmpty() == true) View.VISIBLE else View.GONE
        viewBinding.clearButton.visibility =
            if (tallies?.isNotEmpty() == true) View.GONE else View.VISIBLE
    }

    /**
     * Moving to DESTROYED removes lifecycle-bound observers, including the one registered in
     * loadTallies.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * On a touch-down, this calls notifyHold on the OverlayHolder four parents up, unless that
     * holder's OverlaysParams has exitAction set. A failed lookup or cast is logged and ignored,
     * and the return value always comes from the superclass.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            val holderView =
                parent.parent.parent.parent as OverlayHolder
            if (holderView.layoutParams is OverlaysParams) {
                val params = holderView.layoutParams as OverlaysParams
                if (ev.action == MotionEvent.ACTION_DOWN && params.exitAction.not()) {
                    holderView.notifyHold()
                }
            }
        } catch (e: Exception) {
            Logger2.error(
                AppUtils.getClassSimpleName(this),
                "Failed receiving overlayHolder",
                e
            )
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
