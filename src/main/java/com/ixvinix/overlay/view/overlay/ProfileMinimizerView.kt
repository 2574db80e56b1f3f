/*
 * A small overlay view that inflates the minimizer layout into itself and keeps one icon. On
 * accept it sizes the icon as a square from the config, then passes itself and the config to
 * f_2.b0.
 */
package com.ixvinix.overlay.view.overlay

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.ixvinix.overlay.R
import com.bumptech.glide.f_2
import app.overlay.listeners.OverlayCallback
import app.overlay.model.OverlayConfig

class ProfileMinimizerView : BaseMenuView, OverlayCallback {

    val icon: AppCompatImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.minimizer_view, this)
        icon = findViewById<AppCompatImageView>(R.id.minimizer_view_icon)!!
    }

    override fun accept(config: OverlayConfig) {
        (icon.layoutParams as LinearLayout.LayoutParams).apply {
            width = f_2.n(context, config.iconSize)
            height = width
            // Assigning layoutParams back is what makes the view request a new layout with the new
            // size.
            icon.layoutParams = this
        }
        f_2.b0(this, config)
    }

    fun setIcon(icon: Drawable) {
        this.icon.background = icon
    }

    /**
     * This sets the image content, which draws over whatever setIcon put in the background.
     */
    fun setImageResource(icon: Int){
        this.icon.setImageResource(icon)
    }
}
