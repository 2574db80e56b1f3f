/*
 * An overlay shortcut made of an icon and a text label, both found in the inflated shortcut
 * layout. accept restyles both from a config: an optional icon drawable, the label colour, size
 * and visibility, and a square icon size, then hands the view and config to f_2.b0.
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

class ShortcutView : BaseMenuView, OverlayCallback {

    val icon: ImageView
    val label: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.shortcut_view, this)
        label = findViewById<TextView>(R.id.shortcut_view_label)!!
        icon = findViewById<ImageView>(R.id.shortcut_view_icon)!!
    }

    override fun accept(config: OverlayConfig) {
        val icn = config.icon
        // A null config icon leaves the current background in place.
        if (icn != null) icon.background = icn
        label.setTextColor(config.textColor)
        label.textSize = config.textSize.toFloat()
        label.visibility = if (config.isShowLabel) View.VISIBLE else View.GONE
        icon.layoutParams.height = f_2.n(context, config.iconSize)
        icon.layoutParams.width = icon.layoutParams.height
        // The params were changed in place, so this call is what makes the new size take effect.
        icon.requestLayout()
        f_2.b0(this, config)
    }

    fun setIcon(icon: Drawable?) {
        if (icon != null) {
            this.icon.background = icon
        }
    }

    fun setLabel(text: String?) {
        if (text != null) {
            this.label.text = text
        }
    }
}
