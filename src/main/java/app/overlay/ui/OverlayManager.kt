/*
 * Places overlay windows on screen and starts, stops and signals the app's services. The bounds
 * methods read the stored screen size from Prefs and swap width and height when the current
 * orientation differs from the stored one. They then clamp an OverlayConfig's portrait or
 * landscape size and position to that area, using the status bar height from getStatusBarHeight as
 * the margin. The service helpers look up running services through ActivityManager, and they
 * either start services on a background thread through startServiceSafely or send in-app
 * broadcasts. The class keeps no state, so the companion's INSTANCE and shared objects behave
 * alike.
 */
package app.overlay.ui

import app.overlay.web.ActionTask
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.R
import com.ixvinix.overlay.model.overlay.OverlaysParams
import com.ixvinix.overlay.service.MonitorService
import com.ixvinix.overlay.service.OverlayService
import com.ixvinix.overlay.service.SidebarService
import com.ixvinix.overlay.view.OverlayHolder
import com.ixvinix.overlay.view.overlay.BaseMenuView
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import core.AppContext
import app.overlay.database.ProfileDao
import tint.DrawableTint
import app.overlay.listeners.ViewActionRunnable
import app.analytics.Logger2
import app.overlay.model.OverlayConfig
import app.overlay.support.Prefs
import app.tasks.DispatchRunnable
import ui.ToastRunnable
import app.util.AppUtils
import kotlin.math.abs

class OverlayManager {

  /**
   * Raises each of the four stored coordinates, portrait and landscape, to at least the status bar
   * height. For example, with a 63 px bar a locationY of 10 becomes 63 while 200 is kept; X values
   * are raised the same way as Y.
   */
  fun offsetStatusBar(overlay: OverlayConfig) {
    val statusBarHeight = getStatusBarHeight()
    if (overlay.locationX < statusBarHeight) {
      Logger2.INSTANCE.info(
        AppUtils.getClassSimpleName(this),
        "offsetStatusBar: locationX is now $statusBarHeight"
      )
      overlay.locationX = statusBarHeight
    }
    if (overlay.locationY < statusBarHeight) {
      Logger2.INSTANCE.info(
        AppUtils.getClassSimpleName(this),
        "offsetStatusBar: locationY is now $statusBarHeight"
      )
      overlay.locationY = statusBarHeight
    }
    if (overlay.locationXLand < statusBarHeight) {
      Logger2.INSTANCE.info(
        AppUtils.getClassSimpleName(this),
        "offsetStatusBar: locationXLand is now $statusBarHeight"
      )
      overlay.locationXLand = statusBarHeight
    }
    if (overlay.locationYLand < statusBarHeight) {
      Logger2.INSTANCE.info(
        AppUtils.getClassSimpleName(this),
        "offsetStatusBar: locationYLand is now $statusBarHeight"
      )
      overlay.locationYLand = statusBarHeight
    }
  }

  /**
   * Stops the monitor, overlay and sidebar services in that order. Stopping a service that is not
   * running has no effect, so repeated calls do no harm.
   */
  fun stopAllServices() {
    Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), "performStartOperations: Stopping services")
    val ctx = AppContext.getAppContext()
    ctx.stopService(Intent(ctx, MonitorService::class.java))
    ctx.stopService(Intent(ctx, OverlayService::class.java))
    ctx.stopService(Intent(ctx, SidebarService::class.java))
  }

  /**
   * If the sidebar service is not running, it is started (only when profiles exist), and
   * ViewActionRunnable with force and code 1 runs on the main thread one second later. Otherwise
   * the running service receives the toggle as an in-app broadcast carrying the force flag.
   */
  fun toggleSidebar(context: Context, force: Boolean) {
    if (!isServiceRunning(context, SidebarService::class.java)) {
      startSidebarIfNeeded()
      Handler(Looper.getMainLooper())
        .postDelayed(
          ViewActionRunnable(
            context,
            force,
            1
          ), 1000L
        )
    } else {
      val intent = Intent("com.ixvinix.overlay.service.SidebarService.BROADCAST_SIDEBAR_STATE")
        .putExtra("com.ixvinix.overlay.service.SidebarService.EXTRA_TOGGLE_FORCE", force)
      AppUtils.sendBroadcastToSelf(context, intent)
    }
  }

  /**
   * Treats clickAction as a package name and starts that app's launch activity. An empty action,
   * or a package with no launch intent, returns without doing anything.
   */
  fun launchOverlayApp(context: Context, overlay: OverlayConfig) {
    if (!TextUtils.isEmpty(overlay.clickAction)) {
      try {
        var i = context.packageManager
          .getLaunchIntentForPackage(overlay.clickAction)
        if (i == null) {
          return
        }
        // Clearing the package keeps the launch component in the intent. NEW_TASK is required
        // because the context may not be an Activity, and any launch failure is only logged.
        i = i.setPackage(null)
        i!!.flags = (
          Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
          )
        context.startActivity(i)
      } catch (e: Exception) {
        Logger2.INSTANCE.error(
          AppUtils.getClassSimpleName(this),
          "Error starting activity",
          e
        )
      }
    }
  }

  fun startMonitorService() {
    Logger2.INSTANCE.verbose(AppUtils.getClassSimpleName(this), "Starting MonitorService")
    val ctx = AppContext.getAppContext()
    startServiceSafely(Intent(ctx, MonitorService::class.java))
  }

  /**
   * Runs only when f_2.H returns true for the app context. ActionTask receives the intent together
   * with a ForegroundServiceConnection and runs on a new thread, so this method returns at once.
   * The catch covers only setup and thread start, not failures inside the task.
   */
  fun startServiceSafely(intent: Intent?) {
    val ctx = AppContext.getAppContext()
    if (f_2.H(ctx)) {
      try {
        val serviceConnection = ForegroundServiceConnection(ctx, intent)
        val runnable: Runnable = ActionTask(
          ctx,
          intent, serviceConnection, 9
        )
        Thread(runnable).start()
      } catch (e: Exception) {
        Logger2.INSTANCE.logError(
          AppUtils.getClassSimpleName(this),
          "Unable to start services", e, true
        )
      }
    }
  }

  fun startClickAction(context: Context, overlay: OverlayConfig) {
    try {
      // click actions may hold several entries separated by "<<<@>>>"; only the first is launched
      val strings = overlay.clickAction.split(Regex("<<<@>>>"))
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()
      // An empty clickAction splits into one empty string, which dropLastWhile removes. strings[0]
      // then throws, and the catch logs the error instead of launching anything.
      val intent = Intent.parseUri(strings[0], 0)
      if (intent != null) {
        // Drops any package restriction parsed from the URI and forces a new task, so a context
        // that is not an Activity can still launch it.
        intent.setPackage(null)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        context.startActivity(intent)
      }
    } catch (e: Exception) {
      Logger2.INSTANCE.error(
        AppUtils.getClassSimpleName(this),
        "Problem starting activity",
        e
      )
    }
  }

  /**
   * Starts the sidebar only when at least one profile exists and the service is not already
   * running, so repeated calls start it only once.
   */
  fun startSidebarIfNeeded() {
    val ctx = AppContext.getAppContext()
    if (ProfileDao.countProfiles() > 0 && !isServiceRunning(ctx, SidebarService::class.java)) {
      startServiceSafely(Intent(ctx, SidebarService::class.java))
    }
  }

  /**
   * make this fit on screen
   *
   */
  fun toBounds(overlay: OverlayConfig, fullscreen: Boolean) {
    // Overlays of types 20 and 106 are returned unchanged; every other type is clamped.
    when (overlay.type) {
      20, 106 -> return
    }

    val ctx = AppContext.getAppContext()
    val type = f_2.C(f_2.G(ctx))
    // stored screen size is swapped when the current orientation differs from the stored one
    val screenDimens = IntArray(2)
    val screenWidth = Prefs.getScreenWidth()
    val screenHeight = Prefs.getScreenHeight()
    // Example: a stored 1080x2340 portrait size, read while the current orientation is landscape,
    // gives screenDimens [2340, 1080].
    if (type == Prefs.getScreenOrientation()) {
      screenDimens[0] = screenWidth
      screenDimens[1] = screenHeight
    } else {
      screenDimens[0] = screenHeight
      screenDimens[1] = screenWidth
    }
    Logger2.INSTANCE.info(
      AppUtils.getClassSimpleName(this),
      ("toBounds screenDimens " +
        screenDimens[0] + "/" +
        screenDimens[1] + " with orientation " +
        type as Any)
    )
    // Any value other than ORIENTATION_PORTRAIT, including an undefined orientation, takes the
    // landscape path.
    when (type) {
      Configuration.ORIENTATION_PORTRAIT -> toBoundsPortrait(
        overlay,
        fullscreen,
        screenDimens
      )

      else -> toBoundsLandscape(
        overlay,
        fullscreen,
        screenDimens
      )
    }
  }

  /**
   * Clamps the landscape fields widthLand, heightLand, locationXLand and locationYLand to
   * screenDimens, read as [width, height].
   */
  fun toBoundsLandscape(
    overlay: OverlayConfig,
    fullscreen: Boolean,
    screenDimens: IntArray
  ) {
    val screenWidthLand = screenDimens[0]
    val screenHeightLand = screenDimens[1]
    Logger2.INSTANCE.info(
      AppUtils.getClassSimpleName(this),
      ("toBounds LANDSCAPE - BEFORE " +
        overlay.widthLand + "/" +
        overlay.heightLand + " DIMENS height=" +
        screenHeightLand + "/width=" +
        screenWidthLand as Any)
    )
    // In fullscreen mode, types 0 and 10 are first capped at the screen size divided by 1.4. For
    // example, 2340 / 1.4 = 1671.4, so a widthLand of 2000 becomes 1671. All coordinates are then
    // lifted below the status bar, and the portrait pass runs with fullscreen false, which stops
    // the two methods from calling each other again.
    if (fullscreen) {
      when (overlay.type) {
        0, 10 -> {
          val maxScreenWidth = screenWidthLand / 1.4
          if (overlay.widthLand > maxScreenWidth) {
            overlay.widthLand = maxScreenWidth.toInt()
          }
          val maxScreenHeight = screenHeightLand / 1.4
          if (overlay.heightLand > maxScreenHeight) {
            overlay.heightLand = maxScreenHeight.toInt()
          }
          offsetStatusBar(overlay)
          toBoundsPortrait(overlay, false, screenDimens)
        }
      }
    }
    val statusBarHeight = getStatusBarHeight()
    // A size larger than the screen is cut to the screen size minus the status bar height. For
    // example, a heightLand of 1200 on a screen 1080 high with a 63 px bar becomes 1017; a size
    // exactly equal to the screen is kept.
    if (overlay.heightLand > screenHeightLand) {
      overlay.heightLand = (screenHeightLand - statusBarHeight).toInt()
    }
    if (overlay.widthLand > screenWidthLand) {
      overlay.widthLand = (screenWidthLand - statusBarHeight).toInt()
    }
    // Negative positions move to 0, and a window running past the right or bottom edge is pulled
    // back flush with that edge. For example, a locationXLand of 2000 with a widthLand of 600 on a
    // screen 2340 wide becomes 1740.
    if (overlay.locationXLand < 0) {
      overlay.locationXLand = 0f
    } else if (overlay.locationXLand + overlay.widthLand > screenWidthLand) {
      overlay.locationXLand = screenWidthLand - overlay.widthLand.toFloat()
    }
    if (overlay.locationYLand < 0) {
      overlay.locationYLand = 0f
    } else if (overlay.locationYLand + overlay.heightLand > screenHeightLand) {
      overlay.locationYLand = screenHeightLand - overlay.heightLand.toFloat()
    }
    Logger2.INSTANCE.info(
      AppUtils.getClassSimpleName(this),
      "toBounds LANDSCAPE - AFTER " + overlay.widthLand + "/" + overlay.heightLand
    )
  }

  /**
   * Mirrors toBoundsLandscape, applying the same steps to width, height, locationX and locationY.
   * In fullscreen mode its follow-up pass is the landscape one, run with fullscreen false.
   */
  fun toBoundsPortrait(
    overlay: OverlayConfig,
    fullscreen: Boolean,
    screenDimens: IntArray
  ) {
    val screenWidthPort = screenDimens[0]
    val screenHeightPort = screenDimens[1]
    Logger2.INSTANCE.info(
      AppUtils.getClassSimpleName(this),
      ("toBounds PORTRAIT - BEFORE " +
        overlay.widthLand + "/" +
        overlay.heightLand + " DIMENS height=" +
        screenHeightPort + "/width=" +
        screenWidthPort as Any)
    )
    if (fullscreen) {
      when (overlay.type) {
        0, 10 -> {
          val maxScreenWidth = screenWidthPort / 1.4
          if (overlay.width > maxScreenWidth) {
            overlay.width = maxScreenWidth.toInt()
          }
          val maxScreenHeight = screenHeightPort / 1.4
          if (overlay.height > maxScreenHeight) {
            overlay.height = maxScreenHeight.toInt()
          }
          offsetStatusBar(overlay)
          toBoundsLandscape(
            overlay, false, screenDimens
          )
        }
      }
    }
    val statusBarHeight = getStatusBarHeight()
    if (overlay.height > screenHeightPort) {
      overlay.height = (screenHeightPort - statusBarHeight).toInt()
    }
    if (overlay.width > screenWidthPort) {
      overlay.width = (screenWidthPort - statusBarHeight).toInt()
    }
    if (overlay.locationX < 0) {
      overlay.locationX = 0f
    } else if (overlay.locationX + overlay.width > screenWidthPort) {
      overlay.locationX = screenWidthPort - overlay.width.toFloat()
    }
    if (overlay.locationY < 0) {
      overlay.locationY = 0f
    } else if (overlay.locationY + overlay.height > screenHeightPort) {
      overlay.locationY = screenHeightPort - overlay.height.toFloat()
    }
    Logger2.INSTANCE.info(
      AppUtils.getClassSimpleName(this),
      "toBounds PORTRAIT - AFTER " + overlay.width + "/" + overlay.height
    )
  }

  /**
   * If the sidebar is not running, it is started when profiles exist and the enabled toast shows
   * at once. Otherwise ToastRunnable with code 2 runs on the main thread after 500 ms.
   */
  fun showSidebarToggleToast() {
    val ctx = AppContext.getAppContext()
    if (!isServiceRunning(ctx, SidebarService::class.java)) {
      startSidebarIfNeeded()
      Toast.makeText(
        ctx, R.string.service_sidebar_enabled,
        Toast.LENGTH_SHORT
      )
        .show()
    } else {
      val toastRunnable: Runnable = ToastRunnable(2)
      Handler(Looper.getMainLooper())
        .postDelayed(toastRunnable, 500L)
    }
  }

  companion object {
    /**
     * These are two separate instances; since OverlayManager has no fields, either one can be
     * used.
     */
    @JvmField
    val INSTANCE = OverlayManager()

    @JvmField
    val shared = OverlayManager()

    /**
     * Centers the window for both orientations: the portrait position reads screenDimens as
     * [width, height], and the landscape position reads them swapped. With integer halves on a
     * 1080x2340 screen, a width of 600 gives locationX = 540 - 300 = 240. abs keeps a window wider
     * than the screen at a positive offset, so a width of 1200 gives |540 - 600| = 60.
     */
    @JvmStatic
    fun centerOverlay(overlay: OverlayConfig) {
      // stored screen size is swapped when it was not measured in portrait
      val screenDimens = IntArray(2)
      val screenWidth = Prefs.getScreenWidth()
      val screenHeight = Prefs.getScreenHeight()
      if (1 == Prefs.getScreenOrientation()) {
        screenDimens[0] = screenWidth
        screenDimens[1] = screenHeight
      } else {
        screenDimens[0] = screenHeight
        screenDimens[1] = screenWidth
      }
      overlay.locationX = abs(
        (screenDimens[0] / 2 - overlay.width / 2)
          .toFloat()
      )
      overlay.locationY = abs(
        (screenDimens[1] / 2 - overlay.height / 2)
          .toFloat()
      )
      overlay.locationXLand = abs(
        (screenDimens[1] / 2 - overlay.widthLand / 2)
          .toFloat()
      )
      overlay.locationYLand = abs(
        (screenDimens[0] / 2 - overlay.heightLand / 2)
          .toFloat()
      )
    }

    /**
     * Tells a running OverlayService that the given profile was disabled; when the service is not
     * running, nothing is sent.
     */
    @JvmStatic
    fun broadcastOverlayExtra(profileId: Int) {
      if (isOverlayServiceRunning(AppContext.getAppContext())) {
        val intent = Intent(OverlayService.GLOBAL_PROFILE_DISABLED_ACTION)
        intent.putExtra(OverlayService.EXTRA_PROFILE_ID, profileId)
        AppUtils.sendBroadcastToSelf(AppContext.getAppContext(), intent)
      }
    }

    /**
     * Reads the value column of the first row returned for the URI built by d_2.e. A null cursor,
     * an empty result, or a stored -1 or -2 all fall back to f_2.m(context, 24). In landscape the
     * same fallback is returned even when a value is stored, so the stored height applies only
     * outside landscape. The cursor is closed on both branches.
     */
    @JvmStatic
    fun getStatusBarHeight(): Float {
      val context = AppContext.getAppContext()
      val uri = d_2.e(2, -1, "prefs_status_bar_height")
      val cursor = context.contentResolver
        .query(uri, null, null, null, null, null)
      var statusBarHeight: Int
      if (cursor != null && cursor.moveToFirst()) {
        statusBarHeight = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
        if (statusBarHeight == -2 || statusBarHeight == -1) {
          statusBarHeight = -1
        }
        cursor.close()
      } else {
        cursor?.close()
        statusBarHeight = -1
      }
      if (statusBarHeight == -1) {
        return f_2.m(context, 24).toFloat()
      }
      if (f_2.C(f_2.G(context)) != Configuration.ORIENTATION_LANDSCAPE) {
        return statusBarHeight.toFloat()
      }
      return f_2.m(context, 24).toFloat()
    }

    /**
     * Scans ActivityManager.getRunningServices for a matching class name; a null context or a null
     * list yields false.
     */
    @JvmStatic
    fun isOverlayServiceRunning(context: Context?): Boolean {
      if (context != null) {
        val activityManager =
          context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (activityManager.getRunningServices(Int.MAX_VALUE) != null) {
          for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (OverlayService::class.java.name == service.service.className) {
              return true
            }
          }
        }
      }
      return false
    }

    /**
     * Runs the same scan for any service class; serviceClass must be non-null, or the comparison
     * throws as soon as a running service is listed.
     */
    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<*>?): Boolean {
      val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
      if (activityManager?.getRunningServices(Int.MAX_VALUE) != null) {
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
          if (serviceClass!!.name == service.service.className) {
            return true
          }
        }
      }
      return false
    }

    @JvmStatic
    fun isSidebarServiceRunning(context: Context?): Boolean {
      if (context != null) {
        val activityManager =
          context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (activityManager.getRunningServices(Int.MAX_VALUE) != null) {
          for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (SidebarService::class.java.name == service.service.className) {
              return true
            }
          }
        }
      }
      return false
    }

    /**
     * Gated by the same f_2.H check as startServiceSafely. DispatchRunnable with code 13 runs on a
     * new thread and receives a Handler bound to the main looper.
     */
    @JvmStatic
    fun startMonitorAsync() {
      val ctx = AppContext.getAppContext()
      if (!f_2.H(ctx)) {
        return
      }
      val handler = Handler(Looper.getMainLooper())
      val runnable: Runnable = DispatchRunnable(13, handler, ctx)
      Thread(runnable).start()
    }

    /**
     * Switches a live overlay window between fullscreen and its saved geometry. Fullscreen marks
     * the data collapsed and position-kept, then covers the screen below the status bar; for
     * example, screenDimens [1080, 2340] with a 63 px bar give y = 63 and height 2277. Leaving
     * fullscreen clears both flags and restores the landscape or portrait fields that match the
     * current orientation.
     */
    @JvmStatic
    fun updateFullscreenLayout(overlayHolder: OverlayHolder, isFullscreen: Boolean) {
      val params = overlayHolder.layoutParams as OverlaysParams
      val type = f_2.C(f_2.G(AppContext.getAppContext()))
      if (isFullscreen) {
        val screenDimens = IntArray(2)
        val screenWidth = Prefs.getScreenWidth()
        val screenHeight = Prefs.getScreenHeight()
        if (type == Prefs.getScreenOrientation()) {
          screenDimens[0] = screenWidth
          screenDimens[1] = screenHeight
        } else {
          screenDimens[0] = screenHeight
          screenDimens[1] = screenWidth
        }
        overlayHolder.overlayData.isCollapsed = true
        overlayHolder.overlayData.keepPosition = true
        params.x = 0
        params.y = getStatusBarHeight().toInt()
        params.width = screenDimens[0]
        params.height = screenDimens[1] - getStatusBarHeight().toInt()
      } else {
        overlayHolder.overlayData.isCollapsed = false
        overlayHolder.overlayData.keepPosition = false
        if (type == Configuration.ORIENTATION_LANDSCAPE) {
          params.x = overlayHolder.overlayData.locationXLand.toInt()
          params.y = overlayHolder.overlayData.locationYLand.toInt()
          params.width = overlayHolder.overlayData.widthLand
          params.height = overlayHolder.overlayData.heightLand
        } else {
          params.x = overlayHolder.overlayData.locationX.toInt()
          params.y = overlayHolder.overlayData.locationY.toInt()
          params.width = overlayHolder.overlayData.width
          params.height = overlayHolder.overlayData.height
        }
      }
      overlayHolder.layoutParams = params
      // The fullscreen icon is updated only when the holder has a drag area, and its overlayView
      // must then be a BaseMenuView with a non-null icon. mutate() keeps the tint from changing
      // other users of the same drawable.
      if (overlayHolder.dragArea != null) {
        if (overlayHolder.overlayData.isCollapsed) {
          ((overlayHolder.overlayView as BaseMenuView).binding.fullscreenIcon as AppCompatImageView?)!!
            .setImageResource(
              R.drawable.ic_overlay_menu_exit_full
            )
        } else {
          ((overlayHolder.overlayView as BaseMenuView).binding.fullscreenIcon as AppCompatImageView?)!!
            .setImageResource(
              R.drawable.ic_overlay_menu_fullscreen
            )
        }
        DrawableTint.setTint(
          ((overlayHolder.overlayView as BaseMenuView).binding.fullscreenIcon as AppCompatImageView?)!!.drawable
            .mutate(), Prefs.getDragAreaButtonColor()
        )
      }
      // Hands the holder to its callback only after the params, flags and icon are all set.
      overlayHolder.callback.refreshLayoutParams(overlayHolder)
    }

    /**
     * Broadcasts a profile settings update unless profileId is exactly -1, and only while
     * OverlayService is running; a null id is still sent.
     */
    @JvmStatic
    fun sendOverlayToggle(app: OverlaysApp, profileId: Int?) {
      if ((profileId == null || profileId != -1) && isOverlayServiceRunning(app)) {
        val intent = Intent(OverlayService.PROFILE_SETTINGS_UPDATE_ACTION)
        intent.putExtra(OverlayService.EXTRA_PROFILE_ID, profileId)
        AppUtils.sendBroadcastToSelf(app, intent)
      }
    }
  }
}
