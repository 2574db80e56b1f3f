/*
 * Turns a freshly bound service into a foreground service. When the binding arrives, it builds a
 * minimum-priority notification whose custom layout carries four buttons, each firing a broadcast
 * limited to this app. It then passes that notification to startForeground on the service exposed
 * by the binder. On Android O and later the notification channel is created first. The connection
 * unbinds itself afterwards, so each instance serves a single bind, and onServiceDisconnected does
 * nothing.
 */
package app.overlay.ui

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import binder.ServiceBinder
import channel.NotificationChannelHelper
import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.MainActivity
import app.analytics.Logger2
import notification.NotificationBuilder
import notification.NotificationStyle
import permissions.PermissionHelper
import app.util.AppUtils

class ForegroundServiceConnection(
    @JvmField val app: OverlaysApp,
    @JvmField val serviceIntent: Intent?
) : ServiceConnection {

  override fun onServiceConnected(className: ComponentName, service: IBinder) {
    Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), "Service is bound, starting foreground")
    // The binder is asserted non-null and cast to ServiceBinder. A binder of any other type throws
    // here, and nothing below runs.
    val mgr = (service as ServiceBinder?)!!
    val ctx = app
    // PermissionHelper.ensureStarted receives the original service intent, which may be null,
    // before any notification work begins.
    PermissionHelper.ensureStarted(ctx, serviceIntent)
    val contentIntent = PendingIntent.getActivity(
        ctx, 0, Intent(ctx, MainActivity::class.java),
        PendingIntent.FLAG_IMMUTABLE
    )
    // Notification channels exist only from API 26, so older devices skip straight to building the
    // notification.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val manager =
        ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      NotificationChannelHelper.prepare()
      val channel = NotificationChannelHelper.create()
      NotificationChannelHelper.configure(channel)
      NotificationChannelHelper.applyChannelSettings(channel)
      manager.createNotificationChannel(channel)
    }
    val contentView = RemoteViews(ctx.packageName, R.layout.overlays_service_notification)
    val builder = NotificationBuilder(app, "overlays_channel_id_74147")
    builder.contentIntent = contentIntent
    builder.notificationObject.icon = R.drawable.ic_overlay_free
    builder.notificationObject.`when` = System.currentTimeMillis()
    builder.setFlag(Notification.FLAG_AUTO_CANCEL)
    builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE)
    builder.setStyle(NotificationStyle())
    builder.contentView = contentView
    // setPackage limits delivery of this broadcast to the app's own receivers. The kill, minimizer
    // and sidebar buttons below repeat the pattern, each with its own request code.
    val toggleOverlays = Intent("com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_OVERLAYS")
    toggleOverlays.setPackage(ctx.packageName)
    val toggleOverlaysIntent = PendingIntent.getBroadcast(
        ctx, 147,
        toggleOverlays, PendingIntent.FLAG_IMMUTABLE
    )
    contentView.setOnClickPendingIntent(R.id.notification_toggle_visibility, toggleOverlaysIntent)
    val killIntent = Intent("com.ixvinix.overlay.model.BaseService.ACTION_KILL_OVERLAYS")
    killIntent.setPackage(ctx.packageName)
    val killOverlayIntent = PendingIntent.getBroadcast(
        ctx, 1478, killIntent, PendingIntent.FLAG_IMMUTABLE
    )
    contentView.setOnClickPendingIntent(R.id.notification_kill, killOverlayIntent)
    val toggleMinimizer = Intent("com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_MINIMIZER")
    toggleMinimizer.setPackage(ctx.packageName)
    val toggleMinimizerIntent = PendingIntent.getBroadcast(
        ctx, 4564,
        toggleMinimizer, PendingIntent.FLAG_IMMUTABLE
    )
    contentView.setOnClickPendingIntent(
        R.id.notification_global_minimizer,
        toggleMinimizerIntent
    )
    val toggleSidebar = Intent("com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_SIDEBAR")
    toggleSidebar.setPackage(ctx.packageName)
    val sideBarIntent = PendingIntent.getBroadcast(
        ctx, 5352,
        toggleSidebar, PendingIntent.FLAG_IMMUTABLE
    )
    contentView.setOnClickPendingIntent(R.id.notification_toggle_sidebar, sideBarIntent)
    // PRIORITY_MIN ranks the notification lowest on devices before O; from O onward the channel's
    // importance decides instead.
    builder.priority = Notification.PRIORITY_MIN
    val notification = builder.build()
    mgr.service.startForeground(74147, notification)
    // Unbinds as soon as startForeground returns, so this connection is used once and any later
    // bind needs a new instance.
    ctx.unbindService(this)
  }

  override fun onServiceDisconnected(name: ComponentName) {}
}
