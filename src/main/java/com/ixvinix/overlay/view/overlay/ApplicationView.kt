/*
 * Fills an overlay tile with an installed application's label and icon, and drives a numeric
 * badge. The constructor inflates the layout into this view and looks up the three children, so
 * all of them are set before accept or updateNotification runs. accept finds the app through
 * PackageManager, using the package name held in clickAction, then applies text, visibility and
 * size settings from the same OverlayConfig. updateNotification is called separately and only
 * touches the badge.
 */
package com.ixvinix.overlay.view.overlay

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixvinix.overlay.R
import com.bumptech.glide.f_2
import app.overlay.listeners.OverlayCallback
import app.analytics.Logger2
import app.overlay.model.OverlayConfig
import app.util.AppUtils

/**
 * Overlay view showing an application's icon and label, with a notification badge.
 */
class ApplicationView : BaseMenuView, OverlayCallback {

    val labelView: TextView
    val iconView: ImageView
    val notificationView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.overlay_view_application, this)
        labelView = findViewById<View>(R.id.overlay_view_application_text) as TextView
        iconView = findViewById<View>(R.id.overlay_view_application_image) as ImageView
        notificationView = findViewById<View>(R.id.overlay_view_application_notification) as TextView
    }

    constructor(context: Context) : this(context, null)

    override fun accept(overlay: OverlayConfig) {
        val labelView = labelView
        val iconView = iconView

        // clickAction is read as a package name. If no such package is installed, the lookup
        // throws NameNotFoundException, which is caught, so the label and icon keep whatever they
        // showed before.
        val packageName = overlay.clickAction
        val pm = context.packageManager

        try {
            @Suppress("DEPRECATION")
            labelView.text = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0))
            // The package icon is only a fallback; a configured icon is applied after the try
            // block and takes precedence.
            if (overlay.icon == null) {
                iconView.background = pm.getApplicationIcon(packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        overlay.icon?.let {
            iconView.background = it
        }

        // Label text styling
        labelView.setTextColor(overlay.textColor)
        labelView.textSize = overlay.textSize.toFloat()
        labelView.visibility = if (overlay.isShowLabel) VISIBLE else GONE

        // Icon sizing
        iconView.layoutParams.height = f_2.n(context, overlay.iconSize)
        // Width copies the computed height, so the icon is always square.
        iconView.layoutParams.width = iconView.layoutParams.height

        f_2.b0(this, overlay)
    }

    fun updateNotification(overlay: OverlayConfig) {
        val count = overlay.notificationCount
        // A count of zero or below hides the badge; a count of 3 shows "3" in the configured
        // colors.
        if (count > 0) {
            Logger2.debug(AppUtils.logTag(this), "Updating notification for overlay")
            notificationView.visibility = VISIBLE
            notificationView.text = overlay.notificationCount.toString()
            notificationView.setTextColor(overlay.notificationTextColor)
            // The badge background has to be a GradientDrawable for this cast to succeed.
            val background = notificationView.background
            (background as GradientDrawable).setColor(overlay.notificationBgColor)
        } else {
            Logger2.debug(AppUtils.logTag(this), "Hiding notification for overlay")
            notificationView.visibility = GONE
        }
    }
}
