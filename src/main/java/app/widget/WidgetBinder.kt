/*
 * Binds, sizes and restores app-widget overlays through OverlayManager's widget host and manager.
 * bindWidget finds the installed provider named by the overlay data and allocates a widget id. It
 * then either asks the user for bind permission, launches the provider's configuration screen, or
 * restores the widget at once. Its returned code always equals the status set on the holder: 2 for
 * no provider, 1 for awaiting permission, 0 for configuration requested, -1 for restored. Results
 * of the two startActivityForResult requests go to the activity. updateWidgetSize tells the hosted
 * widget its size for the current orientation.
 */
package app.widget

import android.app.Activity
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.fragment.app.FragmentManager
import app.ads.OverlayManager
import app.analytics.Logger2
import app.overlay.iconpicker.WidgetPickerFragment
import app.util.AppUtils
import com.ixvinix.overlay.activity.ProfileOverlaysActivity
import com.ixvinix.overlay.view.OverlayHolder
import com.ixvinix.overlay.view.overlay.WidgetView
import com.bumptech.glide.f_2
import overlay.util.OverlayUtils

object WidgetBinder {

    @JvmStatic
    fun updateWidgetSize(context: Context, holder: OverlayHolder) {
        // Only overlay types 0 and 10 are sized. For them overlayView must be a WidgetView, or the
        // cast throws.
        if (holder.overlayData.type == 0 || holder.overlayData.type == 10) {
            setHostViewSize((holder.overlayView as WidgetView).hostView, context, holder)
        }
    }

    /**
     * Takes the portrait or landscape dimensions stored on the overlay data and passes each
     * through f_2.a0. Each result is used as both minimum and maximum, so the widget is given one
     * fixed size.
     */
    private fun setHostViewSize(hostView: AppWidgetHostView?, context: Context, holder: OverlayHolder) {
        val widthPixels: Int
        val heightPixels: Int

        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = f_2.a0(context, holder.overlayData.width)
            heightPixels = f_2.a0(context, holder.overlayData.height)
        } else {
            widthPixels = f_2.a0(context, holder.overlayData.widthLand)
            heightPixels = f_2.a0(context, holder.overlayData.heightLand)
        }

        try {
            // A null hostView fails the !! check and is caught below, so it is logged instead of
            // crashing.
            hostView!!.updateAppWidgetSize(null, widthPixels, heightPixels, widthPixels, heightPixels)
        } catch (ex: NullPointerException) {
            Logger2.error(WidgetBinder::class.java.simpleName, "can't update widget size", ex)
        }
    }

    /**
     * Marks the status -1 and saves the overlay data before OverlayManager restores it. The
     * holder's callback hears of the update only if restoreOverlay does not throw.
     */
    fun restoreWidget(activity: Activity, holder: OverlayHolder) {
        holder.setWidgetStatus(-1)
        OverlayUtils.updateOverlay(holder.overlayData)
        try {
            OverlayManager.getInstance(activity).restoreOverlay(holder.overlayData)
            holder.callback.onOverlayUpdated(holder)
        } catch (ex: Exception) {
            Logger2.error(AppUtils.getTag(this), "Error updating restored widget view", ex)
        }
    }

    fun bindWidget(activity: ProfileOverlaysActivity, holder: OverlayHolder): Int {
        val resultStatus: Int = 0

        // f_2.F yields a package and a class name from browserUrl, and a provider matches only
        // when both are equal.
        val (strPackage, strClass) = f_2.F(holder.overlayData.browserUrl)
        val manager = OverlayManager.getInstance(activity).widgetManager
        val info = manager.installedProviders.firstOrNull {
            it.provider.packageName == strPackage && it.provider.className == strClass
        }

        if (info == null) {
            holder.setWidgetStatus(2)
            return 2
        }

        // The new id is stored on the overlay data even when binding then needs the user's
        // permission.
        val allocateAppWidgetId = OverlayManager.getInstance(activity).widgetHost.allocateAppWidgetId()
        holder.overlayData.widgetId = allocateAppWidgetId

        // bindAppWidgetIdIfAllowed returns false when the app may not bind to this provider
        // without asking. The system bind screen is then started with request code 147.
        if (!OverlayManager.getInstance(activity).widgetManager.bindAppWidgetIdIfAllowed(allocateAppWidgetId, info.provider)) {
            // Ask the user for permission to bind the widget
            val bindIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
            bindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, allocateAppWidgetId)
            bindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider)
            activity.startActivityForResult(bindIntent, 147)
            holder.setWidgetStatus(1)
            return 1
        }

        // A provider with a configuration activity has it launched with request code 148. Without
        // one, the widget is restored immediately.
        if (info.configure != null) {
            holder.setWidgetStatus(0)
            try {
                val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                intent.component = info.configure
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, allocateAppWidgetId)
                activity.startActivityForResult(intent, 148)
            } catch (e: ActivityNotFoundException) {
                Logger2.error(AppUtils.getTag(this), "Failed to open configuration screen", e)
                // ConfigLaunchRunnable is posted to the UI thread with 0 for a missing activity
                // and 1 for a security refusal. The method still returns 0.
                activity.runOnUiThread(ConfigLaunchRunnable(activity, 0))
            } catch (e: java.lang.SecurityException) {
                Logger2.error(AppUtils.getTag(this), "Failed to open configuration screen", e)
                activity.runOnUiThread(ConfigLaunchRunnable(activity, 1))
            }

        } else {
            restoreWidget(activity, holder)
            return -1
        }

        return resultStatus
    }

    /**
     * Each call shows a fresh WidgetPickerFragment dialog under this object's tag.
     */
    fun showConfigDialog(fragmentManager: FragmentManager) {
        val fragment = WidgetPickerFragment()
        fragment.show(fragmentManager, AppUtils.getTag(this))
    }
}
