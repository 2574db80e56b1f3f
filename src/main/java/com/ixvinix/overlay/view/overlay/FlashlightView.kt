/*
 * Inflates the flashlight layout into this menu-style view and gives its flash button a click
 * listener that is built from this view and the code 12.
 */
package com.ixvinix.overlay.view.overlay

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.ixvinix.overlay.R
import com.google.android.exoplayer2.ui.b0_2
import app.overlay.model.OverlayConfig
import app.overlay.listeners.OverlayCallback

class FlashlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseMenuView(context, attrs), OverlayCallback {

    var flashOn = false
    val flashButton: ImageView

    init {
        inflate(context, R.layout.flashlight_view, this)

        // The non-null assertion throws during construction if the inflated layout has no view
        // with this id, so flashButton is set whenever a FlashlightView exists.
        flashButton = findViewById<ImageView>(R.id.flashlight_view_button_flash)!!

        flashButton.setOnClickListener(b0_2(this, 12))
    }

    override fun accept(config: OverlayConfig) {
    }
}
