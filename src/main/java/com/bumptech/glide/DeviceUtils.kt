/*
 * Holds static Android helpers in the companion of an abstract class, covering display orientation
 * and window manager choice, pro-status checks, overlay sizing and config creation, permission and
 * accessibility prompts, a binary mesh-frame decoder, bitmap and drawable conversion, job and
 * coroutine runners, and duration encoding. Several helpers read one stored setting through the
 * same steps: build a provider URI, query it, read the int in column "value", and treat 1 as true,
 * with a null cursor or no row meaning 0. The pro checks chain together: isProUser tries
 * isProPackageValid first, then the promotion flag, then the stored purchase flag, and
 * reportProUsage calls isProUser before recording analytics once. decodeFrames parses the stream
 * header and frame boundaries and hands each mesh frame to decodeFrameData. The members after the
 * note near the end only forward to the helpers above them under other names.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.preference.ActivityClickListener

import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.R
import com.ixvinix.overlay.model.service.AppMonitorService
import com.ixvinix.overlay.view.OverlayHolder
import com.ixvinix.overlay.view.overlay.BaseMenuView
import com.google.android.gms.internal.ads.MeshBatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.util.Locale
import java.util.zip.Inflater

import org.json.JSONArray
import org.json.JSONObject

import app.analytics.Analytics
import app.analytics.Logger2
import bits.BitReader
import com.google.android.exoplayer2.util.ParsableByteArray as BitStreamReader
import core.AppContext
import app.dialogs.AlertBuilder
import dispatch.DispatchedResume
import app.ads.AppLauncher
import com.google.android.exoplayer2.util.Util as SdkInfo
import mesh.FrameData
import migration.DataUpdater
import migration.ListCollector
import app.overlay.model.OverlayConfig
import app.overlay.ui.DialogClickListener
import app.overlay.ui.OverlayManager
import app.overlay.support.Prefs
import overlay.util.OverlayUtils
import text.StringFormatter
import threads.LambdaThread
import ui.SystemUiController
import app.util.AppUtils
import weather.WeatherData

abstract class DeviceUtils {

    abstract fun setTopMargin(params: ViewGroup.MarginLayoutParams, value: Int)

    abstract fun getMarginStart(params: ViewGroup.MarginLayoutParams): Int

    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun canFling(velocityX: Float): Boolean

    abstract fun setBitmap(bitmap: Bitmap)

    abstract fun getOffset(): Int

    abstract fun getPaddingFor(item: ViewGroup.MarginLayoutParams): Int

    abstract fun getSize(): Int

    abstract fun getScaleForIndex(index: Int): Float

    abstract fun dispatchFling(view: View, distance: Float): Boolean

    abstract fun isViewScrollable(view: View): Boolean

    abstract fun shouldIntercept(gating: Float, gating2: Float): Boolean

    abstract fun getHeightValue(): Int

    abstract fun getWidthValue(): Int

    /**
     * The default body does nothing, so a subclass overrides it only when it has state to clear.
     */
    open fun reset() {}

    abstract fun getViewOffset(view: View): Int

    abstract fun getCoordinatorOffset(layout: CoordinatorLayout): Int

    abstract fun getStoredOrientation(): Int

    companion object {

        const val ZERO_VALUE = 0

        /**
         * Returns ORIENTATION_LANDSCAPE when the display is wider than tall, otherwise ORIENTATION_PORTRAIT.
         */
        @JvmStatic
        fun getOrientation(windowManager: WindowManager?): Int {
            // Portrait is also the result when windowManager is null.
            var orientation = Configuration.ORIENTATION_PORTRAIT
            windowManager?.let {
                val metrics = DisplayMetrics()
                it.defaultDisplay.getMetrics(metrics)
                // The default display's current metrics are used, so the result follows the
                // present rotation: 2340x1080 gives landscape, while 1080x2340 and a square
                // display give portrait.
                if (metrics.widthPixels > metrics.heightPixels) orientation = Configuration.ORIENTATION_LANDSCAPE
            }
            return orientation
        }

        /**
         * Get the version code of this application.
         */
        @JvmStatic
        fun getVersionCode(context: Context): Int
        {
            // Stays 0 when the package manager throws UnsupportedOperationException; every other
            // exception, NameNotFoundException included, is rethrown wrapped in a
            // RuntimeException, which is why the narrower catch comes first.
            var versionCode = 0
            try
            {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                versionCode = info.versionCode
            }
            catch (e: UnsupportedOperationException)
            {
            }
            catch(e: Exception)
            {
                throw RuntimeException(e)
            }
            return versionCode
        }

        /*
         * analyse info collected from argument widgetInfo. It must contain valid json string with package and class keys
         *
         * @return Array&lt;String&gt; with widget package and class name at pos [0 and 1] respectively
		 */
        @JvmStatic
        fun parseWidgetInfo(widgetInfo: String): Array<String?>? {
            // Null is returned only when the JSONObject constructor fails; the array is allocated
            // before either key is read, so a missing key returns a non-null array whose unread
            // slots stay null.
            var info: Array<String?>? = null
            try {
                val json = JSONObject(widgetInfo)
                info = arrayOfNulls(2)
                info[0] = json.getString("widget_package_name")
                info[1] = json.getString("widget_class_name")
            } catch (e: Exception) {
                // The warning is written only in debuggable builds, and the failure is never
                // rethrown.
                if (isDebuggable) Log.w(AppUtils.getClassSimpleName(Logger2.INSTANCE), "[" + "f" + "]: " + "widget info invalid")
            }
            return info
        }

        @JvmStatic
        fun getWindowManager(context: Context): WindowManager {
            // The context's own window manager is the default; it is replaced only when the
            // secondary-screen setting reads 1 and reportProUsage returns true.
            var windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            try {
                val uri = ProviderUris.buildUri(4, 0, "prefs_show_secondary_screen")
                val cursor = AppContext.getInstance().contentResolver.query(uri, null, null, null, null, null)
                var secondaryValue = 0
                // A null cursor or an empty result leaves the value at 0, so the setting counts as
                // off.
                if (cursor != null && cursor.moveToFirst()) {
                    secondaryValue = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
                    cursor.close()
                }
                val isDisplaySecondary = secondaryValue == 1
                // Because of the short-circuit, reportProUsage, with its one-time analytics side
                // effect, runs only when the setting is on.
                if (isDisplaySecondary && reportProUsage(context)) {
                    val mDisplayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                    // Displays in the category named by the string are preferred, and the first of
                    // them is used.
                    val displays = mDisplayManager.getDisplays("com.samsung.android.hardware.display.category.DESKTOP")
                    if (displays.isNotEmpty()) {
                        val displayContext = context.createDisplayContext(displays[0])
                        windowManager = displayContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    } else {
                        val allDisplays = mDisplayManager.displays
                        // The fallback takes the entry at index 1 of all displays, and only when
                        // more than one display exists and that one reports STATE_ON; otherwise
                        // the default manager is kept.
                        if (allDisplays.size > 1 && allDisplays[1].state == Display.STATE_ON) {
                            val externalDisplayContext = context.createDisplayContext(allDisplays[1])
                            windowManager = externalDisplayContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a query error or a failed createDisplayContext, is logged
                // and the default window manager is returned.
                Logger2.logError("f", "Secondary is on but failed to get window manager", e, true)
            }

            return windowManager
        }

        @JvmStatic
        fun checkOverlayPermission(application: OverlaysApp): Boolean {
            // When the permission is missing, the user gets a long toast and the method returns
            // false; it does not open settings.
            return if (!Settings.canDrawOverlays(application)) {
                Toast.makeText(application, application.getString(R.string.permission_system_alert), Toast.LENGTH_LONG).show()
                false
            } else {
                true
            }
        }

        @JvmStatic
        fun hideKeyboard(context: Context?, view: View) {
            // A null context does nothing; flags 0 requests no extra hide conditions.
            context?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        @JvmStatic
        fun getFlagIndex(type: Int): Int =
                when (type) {
                    // Maps a single-bit flag to its bit position, for example 1 to 0, 16 to 4 and
                    // 256 to 8; 0, combinations such as 3, and any larger value throw.
                    1 -> 0
                    2 -> 1
                    4 -> 2
                    8 -> 3
                    16 -> 4
                    32 -> 5
                    64 -> 6
                    128 -> 7
                    256 -> 8
                    else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
                }

        @JvmStatic
        fun initSidebarSize(context: Context) {
            // Runs only while the first stored sidebar value is 0, so sizes are filled once and
            // later calls keep what is stored.
            if (Prefs.getSidebarSize()[0] == 0) {
                val screenSize = intArrayOf(Prefs.getScreenWidth(), Prefs.getScreenHeight())
                val isScreenPortraitStored = Configuration.ORIENTATION_PORTRAIT == Prefs.getScreenStoredOrientation()
                // Puts the stored size in portrait order: a stored landscape 2340x1080 becomes
                // [1080, 2340], so index 0 is the short side.
                val screenPortraitSize = if (isScreenPortraitStored) screenSize else intArrayOf(screenSize[1], screenSize[0])

                val minSizeSmall = 80
                // scaleIfEnabled turns 80 into pixels only when the measurements setting is on; at
                // density 3 that is 240, giving a small pair of [240, 1080/2 - 240 = 300].
                val smallMargin = scaleIfEnabled(context, minSizeSmall)
                val sidebarSizeSmall = intArrayOf(smallMargin, (screenPortraitSize[0] / 2) - smallMargin)
                val largeMargin = scaleIfEnabled(context, minSizeSmall)
                // With the same 240 margin and a 2340 long side, the large pair is [240, 1170 -
                // 240 = 930].
                val sidebarSizeLarge = intArrayOf(largeMargin, (screenPortraitSize[1] / 2) - largeMargin)

                // Both pairs are in portrait order, so in either current orientation the portrait
                // setting gets the large pair.
                Prefs.setSidebarSize(sidebarSizeLarge)
                Prefs.setSidebarSizeLandscape(sidebarSizeSmall)
            }
        }

        @JvmStatic
        fun isAccessibilityServiceEnabled(context: Context): Boolean {
            var accessibilityEnabled = false
            val service = ComponentName(context, AppMonitorService::class.java)

            // A null setting means no service has been enabled, so the method returns false at
            // once.
            val enabledAccessibilityServiceList = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false

            // The setting is a colon-separated list of flattened component names; each entry is
            // parsed and compared by equality with this app's AppMonitorService component, entries
            // that fail to parse become null and are skipped, and the loop stops at the first
            // match.
            val splitter = TextUtils.SimpleStringSplitter(':')
            splitter.setString(enabledAccessibilityServiceList)
            while (splitter.hasNext()) {
                val componentNameString = splitter.next()
                val enabledService = ComponentName.unflattenFromString(componentNameString)
                if (enabledService != null && enabledService == service) {
                    accessibilityEnabled = true
                    break
                }
            }
            return accessibilityEnabled
        }

        @JvmStatic
        val isOreoOrLater: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        @JvmStatic
        fun isProUser(context: Context): Boolean {
            // Checks run in order and short-circuit: the package check, which also writes prefs
            // and may broadcast on every call, then the promotion flag, then the stored purchase
            // flag, which is queried only when both earlier checks are false.
            return isProPackageValid(context)||Prefs.getAppturboPromotion()|| run {
                val uri = ProviderUris.buildUri(4, 0, "prefs_pro_iap_purchased")
                val cursor = AppContext.getInstance().contentResolver.query(uri, null, null, null, null, null)
                var purchasedValue = 0
                if (cursor != null && cursor.moveToFirst()) {
                    purchasedValue = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
                    cursor.close()
                }
                purchasedValue == 1
            }
        }

        @JvmStatic
        fun viewsIntersect(aView: View, bView: OverlayHolder): Boolean
        {
            // Both views are placed by screen location and sized by measured size, so they must
            // have been measured; unmeasured views count as 0x0.
            val aPoints = IntArray(2)
            val bPoints = IntArray(2)

            aView.getLocationOnScreen(aPoints)
            bView.getLocationOnScreen(bPoints)

            val aRect = Rect(
                    aPoints[0],
                    aPoints[1],
                    aPoints[0] + aView.measuredWidth,
                    aPoints[1] + aView.measuredHeight)

            val bRect = Rect(
                    bPoints[0],
                    bPoints[1],
                    bPoints[0] + bView.measuredWidth,
                    bPoints[1] + bView.measuredHeight)

            // Rect.intersect returns true only for an overlap of positive area, so views that
            // merely share an edge do not count; it also overwrites aRect with the overlap, which
            // is discarded here.
            return aRect.intersect(bRect)
        }

        @JvmStatic
        val isDebuggable: Boolean
            get() = (AppContext.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        @JvmStatic
        fun isEmptyValue(value: Any?): Boolean =
                if (value is ArrayList<*>) value.size <= 0
                else if (value is JSONArray) value.length() <= 0
                else if (value is HashMap<*, *>) value.size <= 0
                else if (value is HashSet<*>) value.size <= 0
                else if (value is IntArray) value.size <= 0
                else true

        @JvmStatic
        fun reportProUsage(context: Context): Boolean {
            // The return value always equals isProUser; the rest of the method only records, once,
            // that a pro user was seen.
            val proUser = isProUser(context)
            if (proUser) {
                val uri = ProviderUris.buildUri(4, 0, "prefs_pro_details_reported")
                val cursor = AppContext.getInstance().contentResolver.query(uri, null, null, null, null, null)
                var reportedValue = 0
                if (cursor != null && cursor.moveToFirst()) {
                    reportedValue = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
                    cursor.close()
                }
                val reported = reportedValue == 1
                // Reporting happens only while the stored reported flag is not 1; the flag is then
                // written as true, so later calls skip this whole block.
                if (!reported) {
                    // Labels are chosen in order: the promotion label first, then the plain pro
                    // label, and only then the installer check.
                    if (Prefs.getAppturboPromotion()){
                        Analytics.logSelectContent("pro usage", -1, "pro campaign user")
                    }else if(isProUser(context)) {
                        Analytics.logSelectContent("pro usage", -1, "pro user")
                    }else {
                        try {
                            val installer = context.packageManager.getInstallerPackageName(context.packageName)
                            // A null installer counts as a non-store install.
                            val playStore = installer != null && installer == "com.android.vending"
                            if (!playStore) Analytics.logSelectContent("pro usage", -1, "pro tamper version")
                        } catch (e: Exception) {
                        }
                    }

                    // Writes go through StringFormatter.updateValues with the key repeated in the
                    // values, unlike the reads above, which use the content resolver directly.
                    val reportedUri = ProviderUris.buildUri(4, true, "prefs_pro_details_reported")
                    val values = ContentValues()
                    values.put("key", "prefs_pro_details_reported")
                    values.put("value", true)
                    StringFormatter.updateValues(reportedUri, values, null, null)
                }
            }
            return proUser
        }

        @JvmStatic
        fun isProPackageValid(context: Context): Boolean {
            val packageManager = context.packageManager
            val launcher = AppLauncher.getInstance(context)
            if (launcher != null) {
                // The pro package is looked up through the launcher's target context; when no
                // launcher instance exists, control falls to the end, both prefs are cleared and
                // false is returned.
                val targetPackageManager = (launcher.target as Context).packageManager
                try {
                    // Only existence matters here: NameNotFoundException means not installed, so
                    // both prefs are cleared and false is returned.
                    targetPackageManager.getPackageInfo("com.ixvinix.overlay.pro", PackageManager.GET_ACTIVITIES)
                } catch (e: PackageManager.NameNotFoundException) {
                    Prefs.setProApplicationInstalled(false)
                    Prefs.setProApplicationPurchased(false)
                    return false
                }

                // Being installed is not enough, because the pro package must be signed with this
                // app's signature; a mismatch falls through to the false path.
                if (packageManager.checkSignatures(context.packageName, "com.ixvinix.overlay.pro") == PackageManager.SIGNATURE_MATCH) {
                    Prefs.setProApplicationInstalled(true)
                    val uri = ProviderUris.buildUri(4, 0, "prefs_pro_application_purchased")
                    val cursor = AppContext.getInstance().contentResolver.query(uri, null, null, null, null, null)
                    var purchasedValue = 0
                    if (cursor != null && cursor.moveToFirst()) {
                        purchasedValue = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
                        cursor.close()
                    }
                    // When the stored purchase flag is not 1, a validation request is broadcast,
                    // but true is still returned right away without waiting for any answer.
                    if (purchasedValue != 1) {
                        AppUtils.sendBroadcastToSelf(context, Intent("com.ixvinix.overlay.pro.REQUEST_VALIDATION").addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES))
                    }
                    return true
                }
            }
            Prefs.setProApplicationInstalled(false)
            Prefs.setProApplicationPurchased(false)
            return false
        }

        @JvmStatic
        fun loadWeatherData(context: Context): WeatherData? {
            var weatherData: WeatherData? = null
            try {
                // A missing file, a stream that does not hold a WeatherData, or a class that
                // cannot be resolved is logged and null is returned; use closes the file stream in
                // every case.
                val stream = context.openFileInput("weatherInformation") //.../appName/files/weatherInformation
                stream.use {
                    val objectInputStream = ObjectInputStream(it)
                    weatherData = objectInputStream.readObject() as WeatherData
                    objectInputStream.close()
                }
            } catch (exc: ClassNotFoundException) {
                Logger2.error("Utils", "Error loading weather information", exc)
            } catch (exc: Exception) {
                Logger2.error("Utils", "Error loading weather information", exc)
            }

            return weatherData
        }

        @JvmStatic
        fun decodeFrames(input: BitStreamReader): ArrayList<FrameData>? {
            // Shadowed as a var so the loop below can read from the inflated buffer in place of
            // the original.
            var input = input
            // Header layout: one version byte that must be 0, seven skipped bytes, then a
            // four-byte tag that chooses how the rest is stored; any other version or tag returns
            // null.
            val version = input.readUnsignedByte()
            if (version != 0) {
                return null
            }
            input.skipBytes(7)
            val dataSizeUnparsed = input.readInt()
            if (dataSizeUnparsed == 0x64666C38) { // "dfl8", deflate-compressed.
                val data = BitStreamReader()
                // nowrap mode reads raw deflate data with no zlib header, and end in the finally
                // block frees the inflater's native memory even when inflation fails.
                val inflater = Inflater(true)
                try {
                    val success = SdkInfo.inflate(input, data, inflater)
                    if (!success) {
                        return null
                    }
                } finally {
                    inflater.end()
                }
                input = data
            } else if (dataSizeUnparsed != 0x72617720) { // "raw ", none, no compression.
                return null
            }
            val frames = ArrayList<FrameData>()
            // Each frame's size counts from the start of its own size field: a frame at position
            // 12 with size 40 ends at 52, and a size of 0, a negative size or an end past the
            // limit fails the whole decode.
            var position = input.position
            val limit = input.limit()
            while (position < limit) {
                // Each frame is preceded by a 32-bit size.
                val frameEnd = position + input.readInt()
                // Ensure that the size is valid.
                if (frameEnd <= position || frameEnd > limit) {
                    return null
                }
                if (input.readInt() != 0x6D657368) { // "mesh"
                    input.setPosition(frameEnd)
                    position = frameEnd
                    continue // Skip frames of other types.
                }
                // For a mesh frame, the next int is the number of float values in the table that
                // decodeFrameData reads first.
                val frameDataSize = input.readInt()
                val frameData = decodeFrameData(input, frameDataSize)
                if (frameData == null) {
                    return null
                }
                frames.add(frameData)
                // decodeFrameData reads most of its data through a separate bit reader that does
                // not move input's position, so the position must be set to the frame end here.
                input.setPosition(frameEnd)
                position = frameEnd
            }
            // Input whose frames are all of other types gives an empty list, not null.
            return frames
        }

        private fun decodeFrameData(input: BitStreamReader, xysBytesTotal: Int): FrameData? {
            // Hard limits: more than 10000 table floats, 32000 points or 128000 entries in a batch
            // aborts with null.
            if (xysBytesTotal > 10000) {
                return null
            }
            val origins = FloatArray(xysBytesTotal)
            for (i in 0 until xysBytesTotal) {
                // Each stored 32-bit int is reinterpreted as float bits, not converted by value.
                origins[i] = java.lang.Float.intBitsToFloat(input.readInt())
            }

            val totalPoints = input.readInt()
            if (totalPoints > 32000) {
                return null
            }
            val log2 = Math.log(2.0)
            // Bits per index are ceil(log2(2 x table size)), leaving one extra bit for the zigzag
            // sign; 1000 floats give log2(2000) of about 10.97, so 11 bits.
            var xysBitsPerValue = Math.ceil(Math.log(xysBytesTotal * 2.0) / log2).toInt()

            val bytes = input.data
            // A bit reader over the same backing array starts at input's current byte position
            // times 8, right after the point count.
            val xysInput = BitReader(bytes, bytes.size, 4, 0.toByte())
            xysInput.setPosition(input.position * 8)
            // Every point has five components, and references keeps the last table index used for
            // each component, starting at 0.
            val xysOutput = FloatArray(totalPoints * 5)
            val references = IntArray(5)
            var xysOutputIndex = 0
            for (i in 0 until totalPoints) {
                for (j in 0..4) {
                    val reference = references[j]
                    val deltaCode = xysInput.readBits(xysBitsPerValue)
                    // Zigzag decoding: code 4 gives +2 and code 5 gives -3, so a reference of 10
                    // with code 4 selects table index 12.
                    val delta = ((deltaCode shr 1) xor -(deltaCode and 1)) // 0,-1,1,-2,2,-3,3
                    val index = delta + reference
                    // An index outside the table aborts the whole decode instead of clamping.
                    if (index >= xysBytesTotal || index < 0) {
                        return null
                    }
                    xysOutput[xysOutputIndex++] = origins[index]
                    references[j] = index
                }
            }

            // Move to the next byte boundary.
            xysInput.setPosition((xysInput.byteOffset * 8 + xysInput.bitOffset + 7) and 7.inv())
            // The alignment above rounds up, so bit 29 (byte 3, bit 5) becomes bit 32 and an
            // aligned position stays; the batch count is then read as a full 32-bit value.
            val batchesTotal = xysInput.readBits(32)
            val batches = arrayOfNulls<MeshBatch>(batchesTotal)
            for (i in 0 until batchesTotal) {
                // Each batch header has an 8-bit color value, an 8-bit blend id and a 32-bit entry
                // count, read in that order.
                val backgroundColor = xysInput.readBits(8)
                val blendModeId = xysInput.readBits(8)
                val trianglesInBatch = xysInput.readBits(32)
                if (trianglesInBatch > 128000) {
                    return null
                }
                // Point indices use ceil(log2(2 x point count)) bits, so 500 points give ceil(log2
                // 1000) = 10 bits.
                xysBitsPerValue = Math.ceil(Math.log((totalPoints * 2.0)) / log2).toInt()
                val xys = FloatArray(trianglesInBatch * 3)
                val uvs = FloatArray(trianglesInBatch * 2)
                // The running index resets to 0 for each batch, so deltas never carry over between
                // batches.
                var previous = 0
                for (j in 0 until trianglesInBatch) {
                    val delta = xysInput.readBits(xysBitsPerValue)
                    val idx = ((delta shr 1) xor -(delta and 1)) + previous
                    if (idx < 0 || idx >= totalPoints) {
                        return null
                    }
                    previous = idx
                    val start = j * 3
                    val start2 = idx * 5
                    // A point's five floats are split: the first three go into xys and the last
                    // two into uvs, three and two slots per entry.
                    xys[start] = xysOutput[start2]
                    xys[start + 1] = xysOutput[start2 + 1]
                    xys[start + 2] = xysOutput[start2 + 2]
                    uvs[j * 2] = xysOutput[start2 + 3]
                    uvs[j * 2 + 1] = xysOutput[start2 + 4]
                }
                batches[i] = MeshBatch(backgroundColor, xys, uvs, blendModeId)
            }
            return FrameData(batches)
        }

        @JvmStatic
        suspend fun runAllSuspending(list: List<*>, action: DataUpdater) {
            // The action fills jobs through the ListCollector, and only after that are the jobs
            // run one by one in list order.
            val jobs = mutableListOf<suspend () -> Unit>()
            action.update(ListCollector(list, jobs, null))
            // Every job runs even when earlier ones fail; the first failure is kept and later ones
            // are attached to it as suppressed, and since Throwable is caught, a cancellation is
            // collected like any other failure.
            var firstFailure: Throwable? = null
            jobs.forEach { job ->
                try {
                    job()
                } catch (e : Throwable) {
                    if (firstFailure == null) {
                        firstFailure = e
                    } else {
                        firstFailure?.addSuppressed(e)
                    }
                }
            }
            // Throws the first failure once all jobs have run, or returns normally when none
            // failed.
            throw firstFailure ?: return
        }

        @JvmStatic
        fun pxToDp(context: Context, pixel: Int): Int {
            val density = context.resources.displayMetrics.density
            // Truncates toward zero: 500 px at density 3.0 is 166.67, so 166.
            return (pixel / density).toInt()
        }

        @JvmStatic
        fun matchesAt(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // Elements are compared with equals; the size check fails fast, and an offset plus
            // length past the array's end throws.
            if (length != other.size) {
                return false
            }
            for (index in 0 until length) {
                if (array[offset + index] != other[index]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun fitMenuToContent(overlay: BaseMenuView, configOvl: OverlayConfig?) {
            // measure(0, 0) passes UNSPECIFIED for both sides, so the measured size is the
            // content's natural size.
            overlay.measure(0, 0)
            // set default
            var minSize = 60
            // The minimum is 60 dp, or 18 dp for types 102 and 104.
            configOvl?.let {
                // circle overlay types use a smaller minimum
                if(it.type==102||it.type==104)
                    minSize=18
            }
            // Measured size plus padding is raised to the minimum: at density 2 the 60 dp floor is
            // 120 px, so a width of 90 becomes 120.
            var width = overlay.measuredWidth + overlay.paddingRight + overlay.paddingLeft
            if(width<dpToPx(overlay.context,minSize))
                width = dpToPx(overlay.context,minSize)
            var height = overlay.measuredHeight + overlay.paddingTop + overlay.paddingBottom
            if(height<dpToPx(overlay.context,minSize))
                height = dpToPx(overlay.context,minSize)
            // Portrait and landscape sizes get the same values and the config is saved; with a
            // null config, only the measurement happens.
            configOvl?.let {
                Logger2.info("f", "@@ BEFORE Width: ${it.width} height: ${it.height}")
                it.width = width
                it.widthLand = width
                it.height = height
                it.heightLand = height
                Logger2.info("f", "@@ AFTER Width: $width height: $height")
                OverlayUtils.updateOverlay(configOvl)
            }
        }

        @JvmStatic
        fun collectionToString(array: Array<Any?>, offset: Int, length: Int, self: Any?): String {
            // Capacity is a guess of about three characters per element; a longer result just
            // grows the builder.
            val result = StringBuilder(2 + 3 * length)
            result.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    result.append(", ")
                }
                val current = array[offset + index]
                // Identity comparison prints a placeholder when the collection contains itself,
                // which keeps append from recursing into its own toString.
                if (current === self) {
                    result.append("(this Collection)")
                } else {
                    result.append(current)
                }
            }
            result.append("]")
            return result.toString()
        }

        @JvmStatic
        fun fillWithNull(array: Array<Any?>, startIndex: Int, endIndex: Int) {
            // startIndex is inclusive and endIndex exclusive; an equal pair clears nothing.
            for (index in startIndex until endIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun showAccessibilityPrompt(activity: Activity, shouldShowDialog: Boolean) {
            // When the service is already enabled, the method only logs.
            val accessibilityEnabled = isAccessibilityServiceEnabled(activity)

            if (!accessibilityEnabled) {
                // With the dialog flag, the user sees a prompt whose button leads to enabling the
                // service; without it, accessibility settings open directly with request code 311,
                // and a device lacking that screen gets a toast.
                if (shouldShowDialog) {
                    Logger2.info("f", "AppMonitorService is disabled, ask user to enable")
                    Analytics.logSelectContent("application usage", -1, "permission accessibility show")
                    val alertBuilder = AlertBuilder(activity)
                    alertBuilder.prepare()
                    val params = alertBuilder.params
                    params.mMessage = params.mContext.getText(R.string.accessibility_message)
                    alertBuilder.setPositiveButton(R.string.actions_enable, ActivityClickListener(activity, 4)).setOnCancelListener(DialogClickListener(0)).show()
                } else {
                    try {
                        activity.startActivityForResult(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 311)
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(activity, R.string.no_activity_accessibility, Toast.LENGTH_LONG).show()
                    }
                }
            } else
                Logger2.info("f", "AppMonitorService is enabled or irrelevant")
        }

        @JvmStatic
        fun safelyRemoveView(windowManager: WindowManager?, oView: View?) {
            // A null manager or view does nothing; every exception from removeView is logged and
            // swallowed, so removing a view that is not attached does not reach the caller.
            windowManager?.let { manager ->
                oView?.let {
                    try {
                        manager.removeView(oView)
                    } catch (e: IllegalArgumentException) {
                        Logger2.error("f", "fatal exception: safelyRemoveFromWindowManager", e)
                    } catch (e: NullPointerException) {
                        Logger2.error("f", "fatal exception: safelyRemoveFromWindowManager", e)
                    } catch (e: Exception) {
                        Logger2.error("f", "fatal exception: safelyRemoveFromWindowManager", e)
                    }
                }
            }
        }

        @JvmStatic
        fun safelyUpdateView(windowManager: WindowManager, params: ViewGroup.LayoutParams, overlayHolder: OverlayHolder) {
            try {
                // Like the removal helper, every exception from the update is logged and not
                // rethrown.
                windowManager.updateViewLayout(overlayHolder, params)
            } catch (e: IllegalArgumentException) {
                Logger2.error("f", "fatal exception: safelyUpdateWindowManager", e)
            } catch (e: NullPointerException) {
                Logger2.error("f", "fatal exception: safelyUpdateWindowManager", e)
            } catch (e: Exception) {
                Logger2.error("f", "fatal exception: safelyRemoveFromWindowManager", e)
            }
        }

        @JvmStatic
        fun applySavedLanguage(wrapper: ContextWrapper) {
            try {
                var applied = false
                var language: String? = null
                // On first run, the device language is matched against the supported values, and a
                // match is stored through the provider.
                val firstRun = Prefs.isFirstApplicationRun()

                if (firstRun) {
                    language = Locale.getDefault().language
                    try {
                        val languages = wrapper.resources.getStringArray(R.array.prefs_language_values)
                        for (i in languages.indices) {
                            if (languages[i] == language) {
                                val uri = ProviderUris.buildUri(1, languages[i], "prefs_language")
                                val values = ContentValues()
                                values.put("key", "prefs_language")
                                values.put("value", languages[i])
                                AppContext.getInstance().contentResolver.update(uri, values, null, null)
                                applied = true
                                break
                            }
                        }
                    } catch (ex: Exception) {
                    }

                }
                // When not on first run, or when no supported value matched, the stored preference
                // decides.
                if (!applied) language = Prefs.getLanguage()
                // Two keys map to the Chinese locale constants; any other value becomes a plain
                // language locale, and a null value makes !! throw, which the outer catch logs,
                // leaving the locale unchanged.
                val locale = when (language) {
                    wrapper.getString(R.string.prefs_key_language_chinese_cn) -> Locale.SIMPLIFIED_CHINESE
                    wrapper.getString(R.string.prefs_key_language_chinese_tw) -> Locale.TRADITIONAL_CHINESE
                    else -> Locale(language!!)
                }
                // Both the process default locale and this wrapper's resources are updated; the
                // new Configuration carries only the locale.
                Locale.setDefault(locale)
                val config = Configuration()
                config.setLocale(locale)
                wrapper.resources.updateConfiguration(config, wrapper.resources.displayMetrics)
            } catch (e: Exception) {
                Logger2.logError("f", "Error setting language", e, true)
            }
        }

        @JvmStatic
        fun canDrawOverlays(context: Context?): Boolean {
            // A null context counts as allowed, so the result is true.
            return context == null || Settings.canDrawOverlays(context)
        }

        @JvmStatic
        fun getBlobAsDrawable(app: OverlaysApp, cursor: Cursor, value: String): BitmapDrawable? {

            // A null blob gives a null drawable; a blob that fails to decode still yields a
            // BitmapDrawable wrapping a null bitmap.
            val blob = cursor.getBlob(cursor.getColumnIndex(value))
            var bitmap: BitmapDrawable? = null
            if (blob != null) {
                val bitmapTemp = BitmapFactory.decodeByteArray(blob, 0, blob.size)
                bitmap = BitmapDrawable(app.resources, bitmapTemp)
            }
            return bitmap
        }

        @JvmStatic
        fun <R, T> startCoroutineSafely(
                block: suspend R.() -> T,
                receiver: R,
                completion: Continuation<T>
        ) {
            try {
                // The coroutine is created without interception and then intercepted, so it starts
                // on completion's dispatcher; a failure while starting completes the continuation
                // with the error and is also rethrown.
                DispatchedResume.resumeCancellable(block.createCoroutineUnintercepted(receiver, completion).intercepted(), Unit, null)
            } catch (e: Throwable) {
                completion.resumeWithException(e)
                throw e
            }
        }

        @JvmStatic
        fun drawableToPngBytes(drawable: Drawable?): ByteArray? {
            // A null drawable or any failure during conversion or compression returns null; PNG is
            // lossless, so the quality value of 100 has no effect.
            return if (drawable != null) {
                try {
                    val bitmap = drawableToBitmap(drawable)
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    baos.toByteArray()
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun startThread(name: String?, block: () -> Unit) {
            val thread: Thread = LambdaThread(block, 2)
            // The name is set before start, so the thread runs under that name from its first
            // instruction.
            thread.name = name
            thread.start()
        }

        @JvmStatic
        fun getOrCreateOverlayConfig(profileId: Int, isNoneCircle: Boolean): OverlayConfig {
            // scenario 1 config exist no need to recreate
            val originConfig = if(isNoneCircle) OverlayUtils.loadProfileOverlayType107(profileId) else OverlayUtils.loadProfileOverlayType102(profileId)

            if(originConfig != null) return originConfig
            // scenario 2 exist but not same type eg circle
            val originConfig2 = if(isNoneCircle) OverlayUtils.loadProfileOverlayType102(profileId) else OverlayUtils.loadProfileOverlayType107(profileId)
            if(originConfig2 != null) {
                // A config of the other kind is converted by changing its type and saving it, so a
                // profile keeps a single config.
                originConfig2.type = if(isNoneCircle) 107 else 102
                OverlayUtils.updateOverlay(originConfig2)
                return originConfig2
            }
            // scenario 3 not exist create it
            val newConfig = OverlayConfig()
            newConfig.profileId = profileId
            newConfig.type = if(isNoneCircle) 107 else 102
            // The icon size is a raw 48 with no dp conversion, and it is also used to center the
            // icon.
            val iconSize = 48
            newConfig.iconSize = iconSize
            newConfig.clickable = true

            val screenSize = intArrayOf(Prefs.getScreenWidth(), Prefs.getScreenHeight())
            val isScreenPortraitStored = Configuration.ORIENTATION_PORTRAIT == Prefs.getScreenStoredOrientation()
            val screenPortraitSize = if (isScreenPortraitStored) screenSize else intArrayOf(screenSize[1], screenSize[0])

            // Centered in portrait order: for 1080x2340, x = 540 - 24 = 516 and y = 1170 - 24 =
            // 1146.
            newConfig.locationX = ((screenPortraitSize[0] / 2) - (iconSize / 2)).toFloat()
            newConfig.locationY = ((screenPortraitSize[1] / 2) - (iconSize / 2)).toFloat()
            // Landscape swaps the two, giving 1146 and 516 for that example.
            newConfig.locationXLand = newConfig.locationY
            newConfig.locationYLand = newConfig.locationX
            // The new id comes from the insert, so the returned config is already stored.
            newConfig.id = OverlayUtils.insertOverlay(newConfig)

            return newConfig
        }

        /**
         * Returns the raw encoded duration value for [value] in [unit]: nanoseconds shifted left by one,
         * or clamped milliseconds shifted left by one with the lowest bit set.
         */
        @JvmStatic
        fun durationFromInt(value: Int, unit: DurationUnit): Long {
            // Up to seconds, any Int fits once converted to nanoseconds: about 2.1e9 s is 2.1e18
            // ns, and shifted left it is still below Long.MAX_VALUE; the low bit stays 0.
            return if (unit <= DurationUnit.SECONDS) { // value in range of Int
                SystemUiController.convertDurationUnit(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
            } else {
                val longValue = value.toLong()
                // For minutes and larger units, a value within the largest nanosecond count the
                // encoding allows keeps nanoseconds; 1 minute becomes 60e9 ns, stored as 120e9.
                val maxInUnit = SystemUiController.convertDurationUnit(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
                if (longValue in -maxInUnit..maxInUnit) {
                    SystemUiController.convertDurationUnit(longValue, unit, DurationUnit.NANOSECONDS) shl 1
                } else {
                    // Otherwise the value is converted to milliseconds, clamped, shifted, and
                    // given a low bit of 1, which marks the millisecond form.
                    val millis = DurationUnit.MILLISECONDS.toTimeUnit().convert(longValue, unit.toTimeUnit())
                            .coerceIn(-4611686018427387903L, 4611686018427387903L)
                    (millis shl 1) + 1L
                }
            }
        }

        @JvmStatic
        fun decodeSampledBitmap(context: Context, imageUri: Uri): Bitmap? {
            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true
            context.contentResolver.openInputStream(imageUri).use { BitmapFactory.decodeStream(it, null, options) }

            var width = options.outWidth
            var height = options.outHeight
            var inSampleSize = 1

            // Halves while both halved sides stay at least 100: 4000x3000 goes 2000x1500,
            // 1000x750, 500x375, 250x187, giving a sample size of 16; failed bounds leave -1 and a
            // sample size of 1.
            while (true) {
                if (width / 2 < 100 || height / 2 < 100)
                    break
                width /= 2
                height /= 2
                inSampleSize *= 2
            }

            // Decode bitmap with inSampleSize set
            val options1 = BitmapFactory.Options()
            options1.inSampleSize = inSampleSize

            return context.contentResolver.openInputStream(imageUri).use { BitmapFactory.decodeStream(it, null, options1) }
        }

        @JvmStatic
        fun isWrappedMatch(wrapped: String, unwrapped: String?): Boolean {
            // Equal strings match at once; otherwise wrapped must be one parenthesized group whose
            // contents, trimmed, equal unwrapped.
            if (wrapped == unwrapped) {
                return true
            }
            if (wrapped.isEmpty()) {
                return false
            }
            var depth = 0
            // The first character must be '(' and depth may return to 0 only at the last
            // character, so "(a)(b)" fails at its first ')' and unbalanced input fails at the end.
            wrapped.forEachIndexed { index, c ->
                // The string has to start with an opening parenthesis.
                if (index == 0 && c != '(') {
                    return false
                }

                if (c == '(') {
                    depth++
                } else if (c == ')') {
                    depth--
                    if (depth == 0 && index != wrapped.length - 1) {
                        return false
                    }
                }
            }
            return if (depth != 0) {
                false
            } else {
                // Only one layer is removed: "( x )" matches "x", and "((x))" matches "(x)" but
                // not "x".
                wrapped.substring(1, wrapped.length - 1).trim() == unwrapped
            }
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Int) =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                        context.resources.displayMetrics).toInt()

        @JvmStatic
        fun updateSizeFromView(ovlView: View,configOvl: OverlayConfig?){
            configOvl?.let {
                Logger2.info("f", "Overlay size update requested. Current Width: ${it.width} height: ${it.height}")

                // UNSPECIFIED measuring gives the natural size; only the height, for both
                // orientations, is written from it before OverlayManager.toBounds runs and the
                // config is saved.
                ovlView.measure(0, 0)
                val width = ovlView.measuredWidth + ovlView.paddingRight + ovlView.paddingLeft
                val height = ovlView.measuredHeight + ovlView.paddingTop + ovlView.paddingBottom
                it.height = height
                it.heightLand = it.height
                OverlayManager.INSTANCE.toBounds(it, false)
                Logger2.info("f", "Overlay size updated with Width: ${it.width} height: ${it.height}")
                OverlayUtils.updateOverlay(it)
            }
        }

        @JvmStatic
        fun scaleIfEnabled(context: Context, value: Int): Int {
            // A setting of 1 treats value as dp and converts it (80 at density 2.75 becomes 220);
            // otherwise value is returned unchanged.
            val uri = ProviderUris.buildUri(4, 0, "prefs_use_new_measurements")
            val cursor = AppContext.getInstance().contentResolver.query(uri, null, null, null, null, null)
            var measurementsValue = 0
            if (cursor != null && cursor.moveToFirst()) {
                measurementsValue = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
                cursor.close()
            }
            val addPixels = measurementsValue == 1
            return if (addPixels) dpToPx(context, value) else value
        }

        @JvmStatic
        fun openYoutubeVideo(context: Context, id: String) {
            // NEW_TASK lets these start from a non-Activity context; the app scheme is tried
            // first, and if the web fallback also has no handler, that exception reaches the
            // caller.
            val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(appIntent)
            } catch (ex: ActivityNotFoundException) {
                context.startActivity(webIntent)
            }

        }

        @JvmStatic
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            val bitmap: Bitmap
            // A bitmap-backed drawable returns its own bitmap object, with nothing new drawn.
            if (drawable is BitmapDrawable) {
                if(drawable.bitmap != null) {
                    return drawable.bitmap
                }
            }
            // Drawables with no intrinsic size, which report -1, are drawn into a 1x1 bitmap.
            bitmap = if(drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
            } else {
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            }

            val canvas = Canvas(bitmap)
            // setBounds changes the drawable's own bounds to the bitmap size, and these stay after
            // the method returns.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        @JvmStatic
        fun getAnimationStyleRes(mAnimName: String): Int {
            // Unknown names give -1, which callers must check before using the value as a style.
            return when(mAnimName) {
                "rotateAnimation" -> R.style.RotateAnimation
                "scaleAnimation" -> R.style.ScaleAnimation
                "moveAnimation" -> R.style.MoveAnimation
                "fadeInAnimation" -> R.style.FadeInAnimation
                "translucentAnimation" -> android.R.style.Animation_Translucent
                "activityAnimation" -> android.R.style.Animation_Activity
                "dialogAnimation" -> android.R.style.Animation_Dialog
                "inputAnimation" -> android.R.style.Animation_InputMethod
                "toastAnimation" -> android.R.style.Animation_Toast
                "moveDownUpAnimation" -> R.style.SlideDownUpAnimation
                "moveUpDownAnimation" -> R.style.MoveUpDownAnimation
                "bounceAnimation" -> R.style.BounceAnimation
                "moveInvertAnimation" -> R.style.SlideRightLeftAnimation
                "zoomInOutAnimation" -> R.style.ZoomInOutAnimation
                else -> -1
            }
        }

        @JvmStatic
        fun getBooleanColumn(cursor: Cursor, column: String) = cursor.getInt(cursor.getColumnIndex(column)) == 1

        @JvmStatic
        fun getShortcutIcon(context: Context, data: Intent): Drawable {
            var bitmap: Bitmap? = null
            var shortcutIcon: Drawable?
            var iconResource: Intent.ShortcutIconResource? = null
            // Icon sources in order: a bitmap extra, then a named resource in another package,
            // then the default activity icon, so the result is never null.
            bitmap = data.getParcelableExtra<Parcelable>(Intent.EXTRA_SHORTCUT_ICON) as Bitmap?
            if (bitmap != null) {
                shortcutIcon = BitmapDrawable(context.resources, bitmap)
            } else {
                val iconParam = data.getParcelableExtra<Parcelable>(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)
                if (iconParam != null && iconParam is Intent.ShortcutIconResource) {
                    iconResource = iconParam
                    try {
                        val resources = context.packageManager.getResourcesForApplication(iconResource.packageName)
                        // The resource is looked up by its full name in the other package's
                        // resources; a lookup or load failure is logged and leads to the default
                        // icon.
                        val id = resources.getIdentifier(iconResource.resourceName, null, null)
                        shortcutIcon = resources.getDrawable(id)
                    } catch (e: Exception) {
                        Logger2.error("f", "Could not load shortcut icon: $iconParam", e)
                        shortcutIcon = null
                    }
                } else {
                    shortcutIcon = null
                }
            }
            if (shortcutIcon == null) {
                shortcutIcon = context.packageManager.defaultActivityIcon
            }
            return shortcutIcon
        }

        @JvmStatic
        fun callerLocation(): String {
            // Stack index 0 is this method, so index 1 is its caller, formatted like
            // ".(Main.kt:42)".
            return Throwable().stackTrace[1].let { ".(${it.fileName}:${it.lineNumber})" }
        }

        @JvmStatic
        fun getResourceName(context: Context, resId: Int) =
                try {
                    // -1 gives "UNKNOWN", and a failed lookup gives "?" followed by the id, such
                    // as "?123".
                    if (resId != -1) {
                        context.resources.getResourceEntryName(resId)
                    } else {
                        "UNKNOWN"
                    }
                } catch (e: Exception) {
                    "?${resId}"
                }

        @JvmStatic
        fun getViewResourceName(view: View) =
                try {
                    // A view without an id, or with an id that has no entry name, gives "UNKNOWN".
                    view.context.resources.getResourceEntryName(view.id)
                } catch (e: Exception) {
                    "UNKNOWN"
                }
    

        // The names other callers use for the functions above.

        /** Applies the theme the user chose (or the system's) to context. */
        @JvmStatic
        fun applyTheme(context: Context) {
            context.setTheme(e_2.o())
        }

        /**
         * Forwards directly, so it may also convert or insert a stored config.
         */
        @JvmStatic
        fun createProfileConfig(profileId: Int, isNoneCircle: Boolean): OverlayConfig =
                getOrCreateOverlayConfig(profileId, isNoneCircle)

        @JvmStatic
        fun getAnimationResId(animationName: String): Int = getAnimationStyleRes(animationName)

        /**
         * Same null rule as canDrawOverlays: a null context returns true.
         */
        @JvmStatic
        fun hasOverlayPermission(context: Context?): Boolean = canDrawOverlays(context)

        @JvmStatic
        fun isAccessibilityEnabled(context: Context): Boolean = isAccessibilityServiceEnabled(context)

        /** Whether the user has pro, so no purchase screen needs to stand by. */
        @JvmStatic
        fun isActivityVisible(context: Context): Boolean = isProUser(context)

        /** Whether a pro feature (z order, blacklist...) may be used. */
        @JvmStatic
        fun isFeatureAvailable(context: Context): Boolean = isProUser(context)

        @JvmStatic
        fun isPro(context: Context): Boolean = isProUser(context)

        @JvmStatic
        fun isDebugBuild(): Boolean = isDebuggable

        @JvmStatic
        fun isNullOrEmpty(value: Any?): Boolean = isEmptyValue(value)

        @JvmStatic
        fun isOverlappingView(aView: View, bView: OverlayHolder): Boolean = viewsIntersect(aView, bView)

        /** Runs block on a new thread of the given name. */
        @JvmStatic
        fun registerProvider(name: String?, block: () -> Unit) = startThread(name, block)

        /**
         * Forwards directly; nulls do nothing and errors are only logged.
         */
        @JvmStatic
        fun removeWindowView(windowManager: WindowManager?, view: View?) = safelyRemoveView(windowManager, view)

        @JvmStatic
        fun updateWindowLayout(windowManager: WindowManager, params: ViewGroup.LayoutParams, overlayHolder: OverlayHolder) =
                safelyUpdateView(windowManager, params, overlayHolder)
    }
}
