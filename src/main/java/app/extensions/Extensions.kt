package app.extensions

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.util.getClassSimpleName
import app.util.stripPackageAndExtension
import app.util.tintImageViewWithColor as tintWithColor

/*
 * The app's view and naming helpers of app/util/AppUtils.kt under the names and forms these callers use.
 */

/** The simple name of the class of [owner], to log under. */
fun logTag(owner: Any): String = owner.getClassSimpleName()

/** The name without its package or extension. */
fun strippedName(name: String): String = stripPackageAndExtension(name)

fun setChildSpacing(layout: LinearLayout, spacing: Int) = app.util.setChildSpacing(layout, spacing)

fun setSquareSize(size: Int, view: View) = app.util.setSquareSize(size, view)

/** Tints the view's drawable with a resolved colour. */
fun tintImageViewWithColor(view: AppCompatImageView, color: Int) = view.tintWithColor(color)
