/*
 * Shows a filterable list of entries inside an overlay, styled from an OverlayConfig. Every
 * constructor sets vertical orientation and calls init, which inflates the binding, wires the
 * filter field and clear button, and starts a background thread that loads the entries. accept
 * stores the config and pushes text color and size into the adapter once the adapter exists, so it
 * can run before or after loading finishes. A touch-down in this view asks the enclosing
 * OverlayHolder to become focusable when its params are not yet focusable.
 */
package com.ixvinix.overlay.view.overlay

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.f2_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.AppsListOwner
import app.adapters.OverlayListAdapter
import app.view.binding.AppsListViewBinding
import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.model.overlay.OverlaysParams
import com.ixvinix.overlay.service.OverlayService
import com.ixvinix.overlay.view.OverlayHolder
import com.google.android.exoplayer2.ui.b0_2
import app.overlay.listeners.AppsListLoader
import app.overlay.listeners.MenuKeyListener
import app.overlay.listeners.OverlayCallback
import app.analytics.Logger2
import app.overlay.model.OverlayConfig
import app.util.AppUtils

class AppsListView : BaseMenuView, OverlayCallback, AppsListOwner {

    /**
     * Assigned outside this class's shown code. Reach it through getAdapterOrNull, because reading
     * it before assignment throws.
     */
    lateinit var adapter: OverlayListAdapter
    var overlayData: OverlayConfig? = null
    /**
     * Together with textSize, this holds the latest styling so it is kept while no adapter exists.
     */
    var textColor: Int? = null
    var textSize: Int? = null
    lateinit var binding: AppsListViewBinding
    var items: ArrayList<Any> = ArrayList()

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        init(null)
    }

    override fun accept(overlay: OverlayConfig) {
        overlayData = overlay
        setBackgroundColor(overlay.backgroundColor)
        textColor = overlay.textColor
        textSize = overlay.textSize
        // The adapter's popupMenu and tempItems fields receive the text color and text size. If
        // the adapter is not created yet, all three calls are skipped and only the fields above
        // keep the values.
        getAdapterOrNull()?.popupMenu = textColor
        getAdapterOrNull()?.tempItems = textSize
        getAdapterOrNull()?.notifyDataSetChanged()
    }

    /** Returns the list adapter once it has been created, otherwise null. */
    fun getAdapterOrNull(): OverlayListAdapter? = if (::adapter.isInitialized) adapter else null

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Relies on binding, which init sets in every constructor, and uses the filter field's
        // window token.
        imm.hideSoftInputFromWindow(binding.filterField.windowToken, 0)
    }

    /**
     * Every constructor passes null, so overlayData is left unchanged there; a non-null config is
     * stored before inflating.
     */
    fun init(overlay: OverlayConfig?) {
        if (overlay != null) {
            overlayData = overlay
        }
        // Inflating with this as the parent attaches the layout directly to this view.
        binding = AppsListViewBinding.inflate(LayoutInflater.from(context), this)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
        }

        binding.filterField.setOnKeyListener(MenuKeyListener(this, 0))

        binding.clearButton.setOnClickListener(b0_2(this, 9))

        binding.filterField.addTextChangedListener(f2_2(this, 2))

        // Loads the list entries off the main thread
        Thread(AppsListLoader(this, 0)).start()
    }

    fun sendOverlayIntent() {
        val overlay = overlayData
        // Nothing is broadcast unless a config has been accepted and it asks to minimize on
        // action. The intent carries that config's profileId.
        if (overlay != null && overlay.minimizeOnAction) {
            val profileId = overlay.profileId
            val app = OverlaysApp.instance
            val intent = Intent(OverlayService.SHORTCUT_GENERAL_PROFILE_CHANGED_ACTION)
                .putExtra(OverlayService.EXTRA_PROFILE_ID, profileId)
            AppUtils.sendBroadcast(app, intent)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            // Expects the holder exactly four parents up. Any cast failure or null parent lands in
            // the catch and is only logged.
            val overlayHolder = parent.parent.parent.parent as OverlayHolder
            val params = overlayHolder.layoutParams

            // Only a touch-down while the window params are not focusable triggers makeFocusable,
            // so later events in the same gesture do nothing here.
            if (params is OverlaysParams
                && ev.action == MotionEvent.ACTION_DOWN
                && !params.isFocusable
            ) {
                overlayHolder.makeFocusable()
            }
        } catch (e: Exception) {
            Logger2.error(AppUtils.logTag(this), "Failed receiving overlayHolder", e)
        }
        // The super result is returned on every path, so this override never changes which events
        // are intercepted.
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
