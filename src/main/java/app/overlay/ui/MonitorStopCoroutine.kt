package app.overlay.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ixvinix.overlay.service.MonitorService
import core.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the monitor service when the background check returns false.
 */
suspend fun stopMonitorIfDisabled(activity: FragmentActivity) {

  // watchApp runs on the IO dispatcher. The service is stopped from the calling context once it
  // returns false.
  val enabled = withContext(Dispatchers.IO) {
    watchApp(
        AppContext.getAppContext()
    )
  }
  if (!enabled) {
    activity.stopService(Intent(activity, MonitorService::class.java))
  }
}

/**
 * The monitor stop check as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class MonitorStopCoroutine(
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = stopMonitorIfDisabled(activity)
}

/**
 * Whether the monitor service is still needed: true while any type 1 or type 2 profile, any
 * blacklist row or any entry is stored (the same test the service starter uses). Reads the
 * database, so it runs off the main thread.
 */
fun watchApp(@Suppress("UNUSED_PARAMETER") context: android.content.Context?): Boolean {
  if (app.overlay.database.ProfileDao.getProfilesByType(2).isNotEmpty()) return true
  if (app.overlay.database.ProfileDao.getProfilesByType(1).isNotEmpty()) return true
  app.overlay.database.OverlayDatabase.database.query("blacklist", null, null, null, null, null, "id ASC").use {
    if (it.moveToFirst()) return true
  }
  return app.overlay.database.ProfileDao.getEntries().isNotEmpty()
}
