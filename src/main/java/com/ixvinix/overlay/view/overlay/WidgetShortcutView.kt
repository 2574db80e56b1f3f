/*
 * Overlay shortcut tile made of a label and an icon, both looked up right after inflation in init.
 * accept applies the config's text colour, text size, label visibility, a square icon size and an
 * optional icon, then passes this view and the config to f_2.b0. setLabel and setIcon replace the
 * content directly without a config.
 */
package com.ixvinix.overlay.view.overlay

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixvinix.overlay.R
import com.bumptech.glide.f_2
import app.overlay.listeners.OverlayCallback
import app.overlay.model.OverlayConfig

class WidgetShortcutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseMenuView(context, attrs), OverlayCallback {

    private val labelView: TextView
    private val iconView: ImageView

    override fun accept(overlay: OverlayConfig) {
        val textColor = overlay.textColor

        labelView.setTextColor(textColor)
        labelView.textSize = overlay.textSize.toFloat()
        labelView.visibility = if (overlay.isShowLabel) View.VISIBLE else View.GONE

        // The configured icon size goes through f_2.n with the context, and that result becomes
        // both height and width, which keeps the icon square.
        val iconSize = f_2.n(context, overlay.iconSize)

        iconView.layoutParams.height = iconSize
        iconView.layoutParams.width = iconView.layoutParams.height
        val icon = overlay.icon
        // A null icon leaves any background already set by setIcon in place.
        if (icon != null) {
            iconView.background = icon
        }

        f_2.b0(this, overlay)
    }

    fun setLabel(label: String) {
        labelView.text = label
    }

    fun setIcon(icon: Drawable) {
        iconView.background = icon
    }

    fun setIcon(icon: Int) {
        iconView.setBackgroundResource(icon)
    }

    init {
        inflate(context, R.layout.shortcut_view, this)
        // The !! makes construction fail at once if the layout lacks either ID.
        labelView = findViewById<TextView>(R.id.shortcut_view_label)!!
        iconView = findViewById<ImageView>(R.id.shortcut_view_icon)!!
    }
}
