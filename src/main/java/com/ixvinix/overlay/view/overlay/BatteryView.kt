/*
 * Shows a battery percentage label and a charging icon, with visibility and text style taken from
 * an OverlayConfig. setCharging writes the level and icon, then reapplies accept so the config's
 * show flags decide what stays visible.
 */
package com.ixvinix.overlay.view.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ixvinix.overlay.R
import app.overlay.listeners.OverlayCallback
import app.overlay.model.OverlayConfig

/**
 * Overlay view showing the battery percentage and a charging icon.
 */
class BatteryView : BaseMenuView, OverlayCallback {

    val inflatedView: View
    val chargingIcon: AppCompatImageView
    val percentageView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.overlay_battery_view, this, true)
        chargingIcon = inflatedView.findViewById<View>(R.id.battery_view_image) as AppCompatImageView
        percentageView = inflatedView.findViewById<View>(R.id.battery_view_percentage_tv) as TextView
    }

    constructor(context: Context) : this(context, null)

    override fun accept(overlay: OverlayConfig) {
        // Color and size are applied only while the label is shown; a hidden label keeps its old
        // style.
        if (overlay.isShowLabel) {
            percentageView.visibility = VISIBLE
            percentageView.setTextColor(overlay.textColor)
            percentageView.textSize = overlay.textSize.toFloat()
        } else {
            percentageView.visibility = GONE
        }

        if (overlay.isShowIcon) {
            chargingIcon.visibility = VISIBLE
        } else {
            chargingIcon.visibility = GONE
        }
    }

    fun setCharging(overlayData: OverlayConfig, level: Int) {
        // A level of 57 displays "57%". The text is set even when the label is hidden.
        percentageView.text = "$level%"
        // The charging drawable is set on every call, whatever the level.
        chargingIcon.setImageResource(R.drawable.overlay_battery_charging)
        // Reapplied so the show flags still hold after the text and image change.
        accept(overlayData)
    }
}
