package com.ixvinix.overlay.view.overlay

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ixvinix.overlay.R
import app.view.binding.TextGroupBinding
import app.overlay.listeners.OverlayCallback
import app.analytics.Logger2
import app.overlay.model.OverlayConfig
import permissions.PermissionHelper
import strings.StringFormatter
import app.overlay.task.TaskRunnable
import app.util.AppUtils
import app.views.ViewFinder
import java.text.DecimalFormat
import java.util.Locale

/**
 * Speedometer overlay
 *
 * Shows the current speed read from GPS updates, together with the elapsed
 * time, the distance travelled, the maximum speed and the average speed.
 */
class SpeedometerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseMenuView(context, attrs), OverlayCallback, LocationListener {
    var runnable: Runnable
    lateinit var binding: TextGroupBinding

    private val locationManager: LocationManager
    private var previousLocation: Location? = null
    private var showBearing = false

    /**
     * Speed has one decimal and distance two. Trailing zeros in the fraction are not printed.
     */
    private val speedFormat = DecimalFormat("###.#")
    private val distanceFormat = DecimalFormat("####.##")

    private var speedUnit: String
    private var distanceUnit: String

    private var speedFactor: Double
    private var distanceFactor: Float

    private var distanceTravelled = 0.0f

    private var averageSpeed: Int = 0
    private var maxSpeed = 0

    // Handler running the periodic runnable on the main looper
    @JvmField var stopHandler: Handler
    @JvmField var startTime: Long

    init {

        // Location service delivering the GPS updates
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        speedUnit = context.getString(if (AppUtils.isSpecialCountry(Locale.getDefault()))
            R.string.speedometer_kmh
        else
            R.string.speedometer_mph)
        distanceUnit = context.getString(if (AppUtils.isSpecialCountry(Locale.getDefault()))
            R.string.speedometer_km
        else
            R.string.speedometer_mile)
        // Converts the m/s value from Location.speed: 1 m/s is 3.6 km/h or about 2.237 mph, so 10
        // m/s shows as 36 or 22.37.
        speedFactor = if (AppUtils.isSpecialCountry(Locale.getDefault())) 3.6 else 2.237
        // Metres per displayed distance unit, so 3218.688 m reads as 2 miles or about 3.22 km.
        distanceFactor = if (AppUtils.isSpecialCountry(Locale.getDefault())) 1000f else 1609.344f

        stopHandler = Handler(Looper.getMainLooper())

        startTime = SystemClock.uptimeMillis()

        // Periodic task, first posted one second after creation
        runnable = TaskRunnable(7, this, context)

        // Inflate the layout saved in XML
        val view = LayoutInflater.from(this.context).inflate(R.layout.speedometer_overlay_view, this, false)
        addView(view)

        // Looks up a required child view, failing with its resource name when it is missing
        fun requireTextView(id: Int): AppCompatTextView =
            ViewFinder.findChild(id, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val distanceView = requireTextView(R.id.speedo_distance)
        val averageView = requireTextView(R.id.speedo_speed_avg)
        val digitView = requireTextView(R.id.speedo_speed_digit)
        val mainView = requireTextView(R.id.speedo_speed_main)
        val maxView = requireTextView(R.id.speedo_speed_max)
        val unitView = requireTextView(R.id.speedo_speed_unit)
        val timerView = requireTextView(R.id.speedo_timer)
        // Throws ClassCastException if the layout root is not a LinearLayout.
        view as LinearLayout
        binding = TextGroupBinding(distanceView, averageView, digitView, mainView, maxView, unitView, timerView)
        binding.label7.text = StringFormatter.concat(this.context.getString(R.string.speedometer_time), "\n00:00:00")
        // Fills units, average, max and distance before any fix arrives. The speed digits keep the
        // layout's text.
        updateReadouts(null)

        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val criteria = Criteria()
                criteria.accuracy = Criteria.ACCURACY_FINE
                if (PermissionHelper.checkPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // At most one update per second and only after 2 m of movement. Without the
                    // fine location permission, no listener is registered and no readouts change.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 2f, this)
                }
            } else {
                // With GPS off, the settings screen is opened instead and no updates are requested
                // from this view.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                this.context.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any failure here is only logged. The view still shows, and the runnable is still
            // posted.
            Logger2.error(AppUtils.getClassSimpleName(this), "Error getting location updates", e)
        }

        stopHandler.postDelayed(runnable, 1000L)
    }

    /**
     * Updates the readouts with the current units, average speed, max speed
     * and distance travelled.
     *
     * @param speedText integer and decimal parts of the speed; if null the
     * speed digits are left unchanged
     */
    fun updateReadouts(speedText: List<String>?) {
        speedText?.let {
            // An empty list shows "0" and a missing fraction shows ".0", so a whole-number speed
            // still keeps its decimal slot.
            binding.label4.text = if (it.isNotEmpty()) it[0] else "0"
            // While the direction is shown, label3 holds the compass point and must not be
            // overwritten.
            if (!showBearing)
                binding.label3.text = if (it.size > 1) ".".plus(it[1]) else ".0"
        }

        binding.label6.text = speedUnit

        binding.label2.text = context.getString(R.string.speedometer_speed_avg).plus("\n").plus(averageSpeed).plus(" ")
                .plus(speedUnit)
        binding.label5.text = context.getString(R.string.speedometer_speed_max).plus("\n").plus(maxSpeed).plus(" ")
                .plus(speedUnit)
        binding.label1.text = context.getString(R.string.speedometer_distance).plus("\n").plus(distanceFormat.format(distanceTravelled))
                .plus(" ").plus(distanceUnit)
    }

    /**
     * Applies the overlay settings: units, direction display, text sizes and
     * colors, and the mirrored heads-up display.
     *
     * @param overlay overlay settings
     */
    override fun accept(overlay: OverlayConfig) {
        val oldSpeedFactor = speedFactor
        val oldDistanceFactor = distanceFactor
        if (overlay.isMetricUnits) {
            speedUnit = context.getString(R.string.speedometer_kmh)
            distanceUnit = context.getString(R.string.speedometer_km)
            speedFactor = 3.6
            distanceFactor = 1000f

        } else {
            speedUnit = context.getString(R.string.speedometer_mph)
            distanceUnit = context.getString(R.string.speedometer_mile)
            speedFactor = 2.237
            distanceFactor = 1609.344f
        }
        // Stored readouts are converted into the newly chosen unit.
        if (distanceFactor != oldDistanceFactor) {
            distanceTravelled = distanceTravelled * oldDistanceFactor / distanceFactor
            averageSpeed = (averageSpeed * oldDistanceFactor / distanceFactor).toInt()
        }
        if (speedFactor != oldSpeedFactor) {
            maxSpeed = (maxSpeed * speedFactor / oldSpeedFactor).toInt()
        }
        showBearing = overlay.speedometerDirection

        // Redraws the readouts with the newly chosen unit labels.
        updateReadouts(null)
        binding.label4.textSize = overlay.textSize.toFloat()
        binding.label4.setTextColor(overlay.textColor)

        // The decimal or direction text is half the main size and the unit text is a third of it.
        binding.label3.textSize = overlay.textSize.toFloat() / 2
        binding.label6.textSize = overlay.textSize.toFloat() / 3
        binding.label3.setTextColor(overlay.textColor)
        binding.label6.setTextColor(overlay.textColor)

        binding.label7.textSize = overlay.secondaryTextSize.toFloat()
        binding.label1.textSize = overlay.secondaryTextSize.toFloat()
        binding.label2.textSize = overlay.secondaryTextSize.toFloat()
        binding.label5.textSize = overlay.secondaryTextSize.toFloat()

        binding.label7.setTextColor(overlay.secondaryTextColor)
        binding.label1.setTextColor(overlay.secondaryTextColor)
        binding.label2.setTextColor(overlay.secondaryTextColor)
        binding.label5.setTextColor(overlay.secondaryTextColor)

        if (overlay.isHeadsUpDisplay) {
            AppUtils.flipHorizontally(binding.label7)
            AppUtils.flipHorizontally(binding.label6)
            AppUtils.flipHorizontally(binding.label3)
            AppUtils.flipHorizontally(binding.label4)
            AppUtils.flipHorizontally(binding.label1)
            AppUtils.flipHorizontally(binding.label5)
            AppUtils.flipHorizontally(binding.label2)
        }
    }

    /**
     * Overridden detachment event, stopping location listener and the runnable
     * calls.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the periodic task and the GPS listener so neither keeps calling into this view
        // after it leaves the window.
        stopHandler.removeCallbacks(runnable)
        locationManager.removeUpdates(this)
    }

    /**
     * Location update event
     *
     * Updates the speed, max speed, distance and average speed readouts from
     * the incoming location updates. The first update only stores the
     * location.
     *
     * @param location location update for location listener
     */
    override fun onLocationChanged(location: Location) {
        Logger2.info(AppUtils.getClassSimpleName(this), "Location updated")
        // A distance needs two fixes, so the first one only becomes the reference and no speed is
        // shown yet.
        if (previousLocation == null) {
            previousLocation = location
            return
        }

        // Get the speed available from the GPS
        val currentSpeed = (location.speed * speedFactor).toFloat()

        /*
         * Even if there was no speed, we split the formatted speed into
         * its integer and decimal parts.
         */
        val formattedSpeed = speedFormat.format(currentSpeed)

        // List holding the integer and decimal parts of the speed
        val speedValues = formattedSpeed.split(speedFormat.decimalFormatSymbols.decimalSeparator)

        // The current speed becomes the max speed if it is higher
        if (currentSpeed > maxSpeed) {
            // Truncates, so 45.9 is stored as 45.
            maxSpeed = currentSpeed.toInt()
        }

        // Only count movements larger than the reported accuracy
        if (location.accuracy < previousLocation!!.distanceTo(location)) {
            // Set distanceTravelled, convert from meters to miles or km
            distanceTravelled += previousLocation!!.distanceTo(location) / distanceFactor

            // Hours since the view was created, not since the first fix. For example, 1,800,000 ms
            // gives 0.5 h, and 10 km over that gives an average of 20.
            val hoursDelta = (SystemClock.uptimeMillis() - startTime) / 3.6E6
            averageSpeed = (distanceTravelled / hoursDelta).toInt()
        }
        updateReadouts(speedValues)

        // When the direction is shown, the bearing replaces the decimal digits
        if (showBearing) {
            val bearing = location.bearing
            if (bearing >= 0f && bearing < 45) {
                binding.label3.text = "N"
            }
            val degreeBearing = bearing.toDouble()
            if (degreeBearing >= 45.0 && degreeBearing < 90.0) {
                binding.label3.text = "NE"
            }
            if (degreeBearing >= 90.0 && degreeBearing < 135.0) {
                binding.label3.text = "E"
            }
            if (degreeBearing >= 135.0 && degreeBearing < 180.0) {
                binding.label3.text = "SE"
            }
            if (degreeBearing >= 180.0 && degreeBearing < 225.0) {
                binding.label3.text = "S"
            }
            if (degreeBearing >= 225.0 && degreeBearing < 270.0) {
                binding.label3.text = "SW"
            }
            if (degreeBearing >= 270.0 && degreeBearing < 315.0) {
                binding.label3.text = "W"
            }
            if (degreeBearing >= 315.0 && degreeBearing <= 360.0) {
                binding.label3.text = "NW"
            }
        }

        // Set the new location as the previous location for future events
        previousLocation = location
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    /**
     * Provider disabled event
     *
     * @param provider disabled event provider
     */
    override fun onProviderDisabled(provider: String) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }

    override fun onProviderEnabled(provider: String) {

    }
}
