/*
 * Shows a floating tip-calculator panel. init inflates its layout, checks that the required
 * children exist, and wraps the menu anchor, the no-drag menu and the base input in an
 * ActionMenuPopup held as viewBinding. The menu button opens a popup inflated from a menu
 * resource, and accept ignores overlay settings. Detaching hides the keyboard and reports to the
 * enclosing holder's callback.
 */
package com.ixvinix.overlay.view.overlay

import app.analytics.Logger2
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.ixvinix.overlay.R
import com.ixvinix.overlay.model.overlay.OverlaysParams
import com.ixvinix.overlay.view.OverlayHolder
import app.overlay.listeners.EnterKeyListener
import app.overlay.listeners.OverlayCallback
import app.overlay.listeners.TallyMenuItemListener
import app.ads.loader.ActionMenuPopup
import app.overlay.model.OverlayConfig
import app.util.AppUtils
import app.views.ViewFinder as ViewLookup

class TipCalcView : BaseMenuView, OverlayCallback {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Built in init from this view, the menu views and the base input. onDetachedFromWindow uses
     * its input's window token to close the keyboard.
     */
    lateinit var viewBinding: ActionMenuPopup

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.tip_calc_view, this)

        // Fails construction with the resource name of the first required child the layout lacks.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val tip = ViewLookup.findChildViewById(R.id.tally_add, this) as AppCompatTextView?
            ?: missing(R.id.tally_add)
        val reset = ViewLookup.findChildViewById(R.id.tally_menu, this) as AppCompatTextView?
            ?: missing(R.id.tally_menu)
        val menu = ViewLookup.findChildViewById(R.id.tally_menu_anchor, this)
            ?: missing(R.id.tally_menu_anchor)
        val menu2 = ViewLookup.findChildViewById(R.id.tally_no_drag_menu, this) as FrameLayout?
            ?: missing(R.id.tally_no_drag_menu)
        val base = ViewLookup.findChildViewById(R.id.tip_base, this) as AppCompatTextView?
            ?: missing(R.id.tip_base)
        val baseInput = ViewLookup.findChildViewById(R.id.tip_base_input, this) as AppCompatEditText?
            ?: missing(R.id.tip_base_input)
        viewBinding = ActionMenuPopup(this, menu, menu2, baseInput)

        baseInput.setOnKeyListener(EnterKeyListener())
    }

    /**
     * Colour and size from an OverlayConfig have no effect on this view.
     */
    override fun accept(overlay: OverlayConfig) {}

    /**
     * Uses the platform PopupMenu, inflated from overlay_tally and anchored to tally_menu_anchor.
     * A new popup is built on each click.
     */
    override fun onMenuButtonClicked() {
        val popup = PopupMenu(context, findViewById(R.id.tally_menu_anchor))
        popup.menuInflater.inflate(R.menu.overlay_tally, popup.menu)
        popup.setOnMenuItemClickListener(TallyMenuItemListener())
        popup.show()
    }

    /**
     * This cast has no try/catch, so detaching requires the fourth ancestor to be an
     * OverlayHolder. Its callback is called with the holder only when the callback is non-null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(viewBinding.input.windowToken, 0)

        val holder = parent.parent.parent.parent as OverlayHolder
        holder.callback?.onHolderUpdated(holder)
    }

    /**
     * On a touch-down, this calls notifyHold on the holder four parents up unless exitAction is
     * set. Lookup failures are logged, and the superclass decides interception.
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
        const val DEFAULT_TIP = 0
    }
}
