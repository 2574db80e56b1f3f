package app.overlay.ui

import app.analytics.Logger2
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.activity.shortcut.ShortcutLaunchActivity
import java.util.Calendar
import java.util.GregorianCalendar
import app.overlay.model.OverlayAppSettings
import app.overlay.model.extraDataMain
import app.overlay.model.extraDataSecondary
import app.util.AppUtils

object DayEventAlarms {

    val alarmManager =
        OverlaysApp.instance.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Schedule weekly repeating alarms for a DAY_EVENT profile.
     * Every selected day schedules the enter alarm at the start time and, if set, the exit alarm at the end time.
     */
    @JvmStatic
    fun scheduleAll(profile: OverlayAppSettings) {
        // Index i of the stored days is the day of week counted from Sunday as 0. Only entries
        // exactly equal to "true" get alarms.
        val days = profile.extraDataMain.split("<<<@>>>")
        // The first entry is the start time as "HH:mm". A second entry, when present, is the end
        // time.
        val times = profile.extraDataSecondary.split("<<<@>>>")

        days.withIndex()
            .filter { (_, isSet) -> isSet == "true" }
            .forEach { (dayIndex, _) ->
                scheduleDay(profile, dayIndex, times)
            }
    }

    /**
     * Cancel the enter alarms of a profile for every day and, when an end time is set, its exit alarms.
     */
    @JvmStatic
    fun cancelAlarms(profile: OverlayAppSettings) {
        // Cancelling matches the PendingIntent built the same way, so it hits the alarms scheduled
        // with these request codes.
        val times = profile.extraDataSecondary.split("<<<@>>>")
        for (dayIndex in 0..6) {
            alarmManager.cancel(createPendingIntent(profile, isExitAlarm = false, dayIndex = dayIndex))
            if (times.size > 1) {
                alarmManager.cancel(createPendingIntent(profile, isExitAlarm = true, dayIndex = dayIndex))
            }
        }
    }

    @JvmStatic
    fun isDayEventProfile(profile: OverlayAppSettings): Boolean =
        profile.type == 2 && profile.eventType == 11

    /**
     * Format the selected days and times as a human-readable schedule string.
     */
    fun formatSchedule(days: String, time: String): String {
        val dayValues = days.split("<<<@>>>")
        val timeValues = time.split("<<<@>>>")
        // split always returns at least one element, so index 0 exists even for an empty string.
        val startTime = timeValues[0]
        val endTime = if (timeValues.size > 1) timeValues[1] else null

        return buildString {
            if (dayValues.isNotEmpty()) {
                dayValues.indices.filter { dayValues[it] == "true" }
                    .forEach { index ->
                        val label = when (index) {
                            0 -> "Sun"; 1 -> "Mon"; 2 -> "Tue"; 3 -> "Wed"
                            // Indexes past 6 get an empty label.
                            4 -> "Thu"; 5 -> "Fri"; 6 -> "Sat"; else -> ""
                        }
                        append(" | $label")
                    }
            }
            append(" $startTime")
            if (endTime != null) append(" -> $endTime")
        }
    }

    /**
     * Schedule enter-alarm and optional exit-alarm for one day-of-week.
     */
    fun scheduleDay(profile: OverlayAppSettings, dayIndex: Int, times: List<String>) {
        val enterCalendar = buildCalendar(times[0].split(":"), dayIndex)
        val enterPending = createPendingIntent(profile, isExitAlarm = false, dayIndex = dayIndex)
        // The repeat interval is 7 × 86,400,000 = 604,800,000 ms, one week.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, enterCalendar.timeInMillis, AlarmManager.INTERVAL_DAY * 7, enterPending
        )

        // The exit alarm exists only when an end time was stored.
        if (times.size > 1) {
            val exitCalendar = buildCalendar(times[1].split(":"), dayIndex)
            val exitPending = createPendingIntent(profile, isExitAlarm = true, dayIndex = dayIndex)
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, exitCalendar.timeInMillis, AlarmManager.INTERVAL_DAY * 7, exitPending
            )
        }
    }

    /**
     * Build a Calendar for the given time and day-of-week. Adds 7 days if in the past.
     */
    fun buildCalendar(timeParts: List<String>, dayIndex: Int): GregorianCalendar {
        return GregorianCalendar().apply {
            set(Calendar.DAY_OF_WEEK, dayIndex + 1) // Calendar: Sun=1, Sat=7
            set(Calendar.HOUR_OF_DAY, timeParts[0].toInt())
            set(Calendar.MINUTE, timeParts[1].toInt())
            set(Calendar.SECOND, 0)
            // DAY_OF_WEEK is set within the current week, so a moment already passed moves one
            // week ahead. For example, Monday 08:00 built on Monday 09:00 becomes next Monday
            // 08:00.
            if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 7)
            Logger2.info(AppUtils.getClassSimpleName(this@DayEventAlarms), "Calendar timestamp: $timeInMillis")
        }
    }

    /**
     * PendingIntent that launches the profile's enter action or, for the exit alarm, its exit action.
     */
    fun createPendingIntent(profile: OverlayAppSettings, isExitAlarm: Boolean): PendingIntent =
        createPendingIntent(profile, isExitAlarm, 0)

    private fun createPendingIntent(profile: OverlayAppSettings, isExitAlarm: Boolean, dayIndex: Int): PendingIntent {
        val intent = Intent(OverlaysApp.instance, ShortcutLaunchActivity::class.java).apply {
            action = "com.ixvinix.overlay.ACTION_LAUNCH_DAY_EVENT_PROFILE"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ID", profile.id)
            putExtra("com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ACTION", if (isExitAlarm) 1 else 0)
        }
        // The request code is unique per profile, day of week and enter or exit alarm.
        // With FLAG_UPDATE_CURRENT, a later call for the same code replaces the extras.
        return PendingIntent.getActivity(
            OverlaysApp.instance,
            (profile.id * 7 + dayIndex) * 2 + if (isExitAlarm) 1 else 0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** A day event profile keeps its own alarms, so it never shares a wrapper with others. */
    @JvmStatic
    fun isStandalone(profile: OverlayAppSettings): Boolean = isDayEventProfile(profile)

    /** Schedules all of the profile's alarms; see scheduleAll. */
    @JvmStatic
    fun schedule(profile: OverlayAppSettings) = scheduleAll(profile)
}
