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
