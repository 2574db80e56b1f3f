/*
 * Shows either the current date or the next scheduled alarm as text, depending on the overlay
 * type, and restyles itself from an OverlayConfig. The constructor taking an OverlayConfig stores
 * it right away; the others only inflate the layout, so accept must run before setDateTime reads
 * overlayData. Attaching to a window clears isDetached, then creates, stores and immediately runs
 * a runnable; detaching sets isDetached. setDateTime formats the values it is given, and for
 * alarms caches the last trigger time to skip repeat formatting.
 */
package com.ixvinix.overlay.view.overlay

import android.app.AlarmManager
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.b0_2
import com.ixvinix.overlay.R
import com.bumptech.glide.f_2
import fonts.FontLoader
import app.overlay.listeners.OverlayCallback
import app.overlay.model.OverlayConfig
import app.view.binding.TextOverlayBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class DateView : BaseMenuView, OverlayCallback {

    var lifecycleObserver: b0_2? = null

    /**
     * The setter is exposed to Java callers as setDetachedFlag.
     */
    @set:JvmName("setDetachedFlag") var isDetached: Boolean = false

    /**
     * Trigger time of the alarm last shown, in milliseconds; 0 means none is shown.
     */
    var lastAlarmTime: Long = 0

    val calendar: Calendar = Calendar.getInstance()

    val alarmManager: AlarmManager = getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val mainHandler = Handler(Looper.getMainLooper())

    lateinit var binding: TextOverlayBinding

    lateinit var overlayData: OverlayConfig

    var dateFormatMode = 0

    constructor(context: Context, overlay: OverlayConfig) : super(context) {
        this.gravity = Gravity.CENTER
        binding = TextOverlayBinding.inflate(LayoutInflater.from(getContext()), this)
        overlayData = overlay
        // The date format choice is carried in overlay.format.
        dateFormatMode = overlay.format
    }

    constructor(context: Context) : super(context) {
        setupBinding(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupBinding(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupBinding(this)
    }

    final override fun accept(overlay: OverlayConfig) {
        binding.textView.setTextColor(overlay.textColor)
        binding.textView.textSize = overlay.textSize.toFloat()
        overlayData = overlay
        dateFormatMode = overlay.format
        // The digital font is used only when both the context check and the config flag hold.
        // Otherwise, null restores the default typeface.
        if (f_2.S(context) && overlay.isDigitalFont) {
            val typeface: Typeface? = FontLoader.getFont(context, R.font.digital_7)
            binding.textView.typeface = typeface
        } else {
            binding.textView.typeface = null
        }
    }

    fun showText(timeString: String) {
        binding.textView.text = timeString
    }

    final override fun onAttachedToWindow() {
        // Cleared before super runs, so code reached from attaching already sees the view as
        // attached.
        isDetached = false
        super.onAttachedToWindow()
        // The runnable is kept in lifecycleObserver and run once right away.
        val runnable = b0_2(this, 17)
        lifecycleObserver = runnable
        runnable.run()
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetached = true
    }

    open fun setDateTime(day: Int, month: Int, dayName: String, monthName: String) {
        // Only types 37 and 38 are handled; any other type leaves the text unchanged.
        when (overlayData.type) {
            // For day 5 and month 3, mode 0 shows "3/5", mode 1 shows "5/3", mode 2 shows
            // "dayName, 5 monthName", and mode 3 puts the three parts on separate lines. Other
            // modes change nothing.
            37 -> when (dateFormatMode) {
                0 -> showText("$month/$day")
                1 -> showText("$day/$month")
                2 -> showText("$dayName, $day $monthName")
                3 -> showText("$dayName\n$day\n$monthName")
            }
            38 -> {
                // Shows "N/A" when no alarm clock is scheduled and clears lastAlarmTime.
                val triggerTime = alarmManager.nextAlarmClock?.triggerTime
                if (triggerTime == null) {
                    lastAlarmTime = 0
                    showText("N/A")
                    return
                }
                // Only reformat when the next alarm has changed
                if (lastAlarmTime != triggerTime) {
                    // The skeleton is reordered for the default locale, and SimpleDateFormat also
                    // uses the default locale, so the alarm shows day, month and time in local
                    // order.
                    val pattern = DateFormat.getBestDateTimePattern(
                        Locale.getDefault(),
                        "dd/MMHH:mm aa",
                    )
                    showText(
                        SimpleDateFormat(pattern).format(Date(triggerTime)),
                    )
                    lastAlarmTime = triggerTime
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Shared setup for the three constructors without a config; it leaves overlayData unset.
         */
        private fun setupBinding(view: DateView) {
            view.gravity = Gravity.CENTER
            view.binding = TextOverlayBinding.inflate(LayoutInflater.from(view.context), view)
        }
    }
}
