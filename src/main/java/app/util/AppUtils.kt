/*
 * Helpers for Android views, focus search, resources, screen size, broadcasts and media bytes,
 * each standing on its own apart from a few shared pieces. The focus functions work together:
 * isBetterFocusCandidate calls isInFocusDirection and getMajorAxisDistance to compare two
 * candidate rectangles against a focused one. getScreenSize and getRealScreenSize share the width,
 * height and orientation stored in Prefs. getScreenSize falls back to getRealScreenSize until
 * those three values are stored, and getRealScreenSize writes them. getDrawableCompat keeps one
 * process-wide flag, resourcesEnabled, that can turn off its AppCompat loading path for good.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import core.AppContext
import app.overlay.support.Prefs
import androidx.appcompat.content.res.AppCompatResources as AppCompatDrawableLoader
import app.settings2.DialogClickListener
import com.ixvinix.overlay.R
import com.google.android.gms.tasks.Task
import compat.BroadcastCompat
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.exoplayer2.util.ParsableByteArray as BitStreamReader
import overlay.util.OverlayUtils
import theme.ThemedContextWrapper
import android.webkit.WebView as WebViewClassLoader

/**
 * Mutating first gives this button its own drawable state, so other views sharing the same
 * drawable are not tinted too; color is a color resource id resolved through the view's context.
 */
fun ImageButton.tintImageButton(color: Int) {
    val drawable = drawable.mutate()
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color))
}

/**
 * Same as tintImageButton but for an image view; color is still a resource id, because it goes
 * through ContextCompat.getColor.
 */
fun AppCompatImageView.tintImageViewWithTheme(color: Int) {
    val drawable = drawable.mutate()
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color))
}

/**
 * Unlike the function above, color here is already a color value and is applied without resolving
 * a resource.
 */
fun AppCompatImageView.tintImageViewWithColor(color: Int) {
    val drawable = drawable.mutate()
    DrawableCompat.setTint(drawable, color)
}

/**
 * Every child's layoutParams must be LinearLayout.LayoutParams, or the cast throws
 * ClassCastException. The first pass zeroes all four margins of every child, which also drops
 * margins set in the layout XML.
 */
fun setChildSpacing(pLinearLayout: LinearLayout, spacing: Int) {
    for (i in 0 until pLinearLayout.childCount) {
        val child = pLinearLayout.getChildAt(i)
        val linearLayoutParams = child.layoutParams as LinearLayout.LayoutParams
        linearLayoutParams.setMargins(0, 0, 0, 0)
        pLinearLayout.getChildAt(i).layoutParams = linearLayoutParams
    }
    var lastVisible = -1
    // Gives each visible child a trailing margin along the orientation and remembers the last one.
    // For example, with three visible children, the first two keep the spacing and the third is
    // cleared below, so space appears only between children.
    for (i in 0 until pLinearLayout.childCount) {
        val child = pLinearLayout.getChildAt(i)
        if (child.visibility == View.VISIBLE) {
            val linearLayoutParams = child.layoutParams as LinearLayout.LayoutParams
            if (pLinearLayout.orientation == LinearLayout.HORIZONTAL)
                linearLayoutParams.rightMargin = com.bumptech.glide.e_2.j(spacing)
            else
                linearLayoutParams.bottomMargin = com.bumptech.glide.e_2.j(spacing)
            child.layoutParams = linearLayoutParams
            lastVisible = i
        }
    }
    // No visible child means there is no trailing margin to clear
    if (lastVisible != -1) {
        val linearLayoutParams =
            pLinearLayout.getChildAt(lastVisible).layoutParams as LinearLayout.LayoutParams
        linearLayoutParams.setMargins(0, 0, 0, 0)
        pLinearLayout.getChildAt(lastVisible).layoutParams = linearLayoutParams
    }
}

fun Any.getClassSimpleName(): String {
    // Uses the runtime class of the receiver, not its declared type.
    return getSimpleName2(this::class)
}

fun getSimpleName2(kClass: KClass<*>): String {
    return kClass.java.simpleName
}

/**
 * Reads the attribute from the fixed style resource passed in, not from the context's theme. It
 * returns -1 when that style does not define attr, and the typed array is recycled before
 * returning.
 */
fun Context.resolveAttrResourceId(attr: Int): Int {
    val a = obtainStyledAttributes(
        android.R.style.Animation_Activity,
        intArrayOf(attr)
    )
    val resId = a.getResourceId(0, -1)
    a.recycle()
    return resId
}

/**
 * Turns a Task into a suspending call with the same outcomes as both paths below: a failure is
 * rethrown, a cancelled task becomes a CancellationException, and otherwise the result is
 * returned.
 */
suspend fun <T> awaitTask(task: Task<T>): T {
    // Fast path before allocating anything
    if (task.isComplete) {
        val e = task.exception
        if (e != null) {
            throw e
        } else if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }

    return suspendCancellableCoroutine<T> { cont ->
        // Runs the listener on the thread that completes the task
        task.addOnCompleteListener(Executor { it.run() }) { completed ->
            val e = completed.exception
            if (e == null) {
                if (completed.isCanceled) {
                    cont.cancel()
                } else {
                    cont.resume(completed.result)
                }
            } else {
                cont.resumeWithException(e)
            }
        }
    }
}

/**
 * Returns true only when rect is in the beam of focusedRect and bestCandidate is not. For example,
 * with FOCUS_DOWN, focused bottom 100, candidate top 120 and best bottom 150, the distance is 20
 * and the far edge is 50, so 20 < 50 and the candidate wins.
 */
fun isBetterFocusCandidate(
    direction: Int,
    focusedRect: Rect,
    rect: Rect,
    bestCandidate: Rect
): Boolean {
    val candidateInBeam = isInFocusDirection(direction, focusedRect, rect)
    val bestCandidateInBeam = isInFocusDirection(direction, focusedRect, bestCandidate)

    // Only a candidate in the beam can beat a best candidate that is outside of it.
    if (bestCandidateInBeam || !candidateInBeam) {
        return false
    }

    // A best candidate that does not lie in the search direction is always beaten.
    when (direction) {
        View.FOCUS_LEFT -> {
            if (focusedRect.left < bestCandidate.right) {
                return true
            }
        }
        View.FOCUS_UP -> {
            if (focusedRect.top < bestCandidate.bottom) {
                return true
            }
        }
        View.FOCUS_RIGHT -> {
            if (focusedRect.right > bestCandidate.left) {
                return true
            }
        }
        View.FOCUS_DOWN -> {
            if (focusedRect.bottom > bestCandidate.top) {
                return true
            }
        }
        else -> {
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    // Horizontally, the candidate in the beam always wins.
    if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
        return true
    }

    // Vertically, it wins if it is closer than the far edge of the best candidate.
    val majorAxisDistance = getMajorAxisDistance(direction, focusedRect, rect)
    val farEdgeDistance = when (direction) {
        View.FOCUS_LEFT -> focusedRect.left - bestCandidate.left
        View.FOCUS_UP -> focusedRect.top - bestCandidate.top
        View.FOCUS_RIGHT -> bestCandidate.right - focusedRect.right
        View.FOCUS_DOWN -> bestCandidate.bottom - focusedRect.bottom
        else -> {
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }
    // max(1, ...) keeps the threshold at least 1, so a zero or negative far-edge distance still
    // lets an adjacent candidate (distance 0) win.
    return majorAxisDistance < max(1, farEdgeDistance)
}

/**
 * Distance between the centers across the search axis. For example, with FOCUS_LEFT, focused top 0
 * and height 100 gives center 50, candidate top 40 and height 20 also gives 50, so the offset is
 * 0. Integer division rounds odd sizes down.
 */
fun getCenterOffset(direction: Int, focusedRect: Rect, candidateRect: Rect): Int {
    when (direction) {
        View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
            return abs(
                (focusedRect.top + focusedRect.height() / 2) -
                        (candidateRect.top + candidateRect.height() / 2)
            )
        }
        View.FOCUS_UP, View.FOCUS_DOWN -> {
            return abs(
                (focusedRect.left + focusedRect.width() / 2) -
                        (candidateRect.left + candidateRect.width() / 2)
            )
        }
        else -> {
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }
}

/**
 * Gap between the facing edges along the search direction, clamped at 0 so that overlapping
 * rectangles count as touching rather than negative. For example, FOCUS_DOWN with focused bottom
 * 100 and candidate top 120 gives 20.
 */
fun getMajorAxisDistance(
    direction: Int,
    focusedRect: Rect,
    candidateRect: Rect
): Int {
    when (direction) {
        View.FOCUS_DOWN -> {
            return max(0, candidateRect.top - focusedRect.bottom)
        }
        View.FOCUS_UP -> {
            return max(0, focusedRect.top - candidateRect.bottom)
        }
        View.FOCUS_LEFT -> {
            return max(0, focusedRect.left - candidateRect.right)
        }
        View.FOCUS_RIGHT -> {
            return max(0, candidateRect.left - focusedRect.right)
        }
        else -> {
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }
}

/**
 * True when newRect lies beyond oldRect in the direction. For FOCUS_RIGHT, old 0..100 and new
 * 50..150 gives true, because the left edge moved right and the right edge moved right too. A
 * rectangle that only grows on the far side also passes, since both conditions compare edges
 * strictly.
 */
fun isFartherInDirection(
    direction: Int, oldRect: Rect,
    newRect: Rect
): Boolean {
    return when (direction) {
        View.FOCUS_LEFT -> (oldRect.right > newRect.right || oldRect.left >= newRect.right) && oldRect.left > newRect.left
        View.FOCUS_UP -> (oldRect.bottom > newRect.bottom || oldRect.top >= newRect.bottom) && oldRect.top > newRect.top
        View.FOCUS_RIGHT -> (oldRect.left < newRect.left || oldRect.right <= newRect.left) && oldRect.right < newRect.right
        View.FOCUS_DOWN -> (oldRect.top < newRect.top || oldRect.bottom <= newRect.top) && oldRect.bottom < newRect.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Whether [rect] overlaps the beam that [focusedRect] casts in the given direction.
 */
fun isInFocusDirection(direction: Int, focusedRect: Rect, rect: Rect): Boolean {
    // Overlap is tested on the axis across the direction, inclusive at the edges. A rectangle that
    // only touches the beam's border still counts as inside.
    return when (direction) {
        View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
            rect.bottom >= focusedRect.top && rect.top <= focusedRect.bottom
        }
        View.FOCUS_UP, View.FOCUS_DOWN -> {
            rect.right >= focusedRect.left && rect.left <= focusedRect.right
        }
        else -> {
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }
}

/**
 * The contract lets callers smart-cast value to non-null after this returns. Being inline, the
 * check costs no extra call.
 */
@OptIn(ExperimentalContracts::class)
inline fun requireNotNull(message: String, value: Any?) {
    contract {
        returns() implies (value != null)
    }

    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * toIndex is exclusive and may equal size, so an empty range where fromIndex equals toIndex
 * passes. For size 5, the pair (5,5) passes, (-1,2) throws IndexOutOfBoundsException and (3,2)
 * throws IllegalArgumentException. Bounds are checked before order.
 */
fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
/**
 * Finds the class loader of the installed WebView provider and uses it to load a glue class by
 * name. It calls that class's static factory and returns the result cast to InvocationHandler.
 */
fun getWebViewProviderFactory(): InvocationHandler {
    val sdkInt = Build.VERSION.SDK_INT
    val classLoader: ClassLoader?
    if (sdkInt >= Build.VERSION_CODES.P) {
        // From API 28 the class loader comes from a public WebView method.
        classLoader = WebViewClassLoader.getWebViewClassLoader()
    } else {
        // Below API 28, the hidden static getFactory is made accessible and invoked, and its class
        // loader is taken. Reflection failures are rethrown wrapped in RuntimeException, and the
        // !! throws if the call returns null.
        val webViewProviderFactoryObject: Any = try {
            val m = WebView::class.java.getDeclaredMethod("getFactory")
            m.isAccessible = true
            m.invoke(null)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }!!
        classLoader = webViewProviderFactoryObject.javaClass.classLoader
    }

    // false loads the class without running its static initializers. Those only run when the
    // method below is invoked.
    val clazz =
        Class.forName(
            "org.chromium.support_lib_glue.SupportLibReflectionUtil",
            false,
            classLoader
        )
    val method = clazz.getDeclaredMethod("createWebViewProviderFactory")
    return method.invoke(null) as InvocationHandler
}

/**
 * Volatile so that, once one thread turns the AppCompat path off in getDrawableCompat, other
 * threads see it.
 */
@JvmField
@Volatile
var resourcesEnabled = true

/**
 * Tries the AppCompat loader first, wrapping context so that a non-null theme overrides its own.
 * It falls back to ResourcesCompat with theme, or context.theme when theme is null. This happens
 * when the flag is off, the AppCompat classes are missing, or the resource is not found.
 */
fun getDrawableCompat(
    callerContext: Context,
    context: Context,
    @DrawableRes resid: Int,
    theme: Resources.Theme?
): Drawable? {
    try {
        if (resourcesEnabled) {
            val wrappedContext = if (theme != null) {
                val wrapper = ThemedContextWrapper(context)
                wrapper.themeOverride = theme
                wrapper
            } else {
                context
            }
            return AppCompatDrawableLoader.getDrawable(wrappedContext, resid)
        }
    } catch (e: NoClassDefFoundError) {
        // This loading path is unavailable, so it is skipped from now on
        resourcesEnabled = false
    } catch (e: IllegalStateException) {
        // When the drawable belongs to the caller's own package the error is rethrown. For another
        // package, a plain ContextCompat lookup is tried instead and its result returned.
        if (callerContext.packageName == context.packageName) {
            throw e
        }
        return ContextCompat.getDrawable(context, resid)
    } catch (e: Resources.NotFoundException) {
        // Fall back to the framework lookup below
    }

    val resolvedTheme = if (theme == null) {
        context.theme
    } else {
        theme
    }
    return ResourcesCompat.getDrawable(context.resources, resid, resolvedTheme)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toBoxedJavaClass(): Class<T> {
    val myCls = java
    if (!myCls.isPrimitive) {
        return myCls
    }
    return when (myCls.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> myCls
    } as Class<T>
}

/**
 * Removes the directory part and everything from the first dot of the remaining name.
 */
fun stripPackageAndExtension(p_name: String) : String {

    // Example: "a/b/icon.9.png" keeps "icon.9.png" after the last slash, then cuts at the first
    // dot, giving "icon". A name without a slash starts from index 0, because lastIndexOf returns
    // -1.
    var name = p_name;
    val lastSeparator = name.lastIndexOf("/")
    name = name.substring(lastSeparator + 1);
    try {
        val first = name.indexOf(".")
        if (first != -1) {
            name = name.substring(0, first);
        }
    } catch (e : Exception) {
    }
    return name
}

/**
 * Returns the screen size for the current orientation.
 *
 * @return the screen size.
 */
fun getScreenSize() : IntArray {
    // Uses the stored size and orientation. If the device is now in the other orientation, width
    // and height are swapped: a stored portrait 1080x2400 is returned as [2400, 1080] in
    // landscape.
    val w = Prefs.getScreenWidth()
    val h = Prefs.getScreenHeight()
    val stored = Prefs.getScreenStoredOrientation()
    val orientation = AppContext.getContext().resources.configuration.orientation

    // Any missing stored value (-1) triggers a real measurement, which also stores the values for
    // later calls.
    if (h == -1 || w == -1 || stored == -1) {
        return getRealScreenSize()
    }

    if (orientation == stored) { //same Orientation = same w/h
        val size = IntArray(2)
        size[0] = w
        size[1] = h
        return size
    } else { //other Orientation so we reverse w/h
        val size = IntArray(2)
        size[0] = h
        size[1] = w
        return size
    }
}

/**
 * Returns the name for each listed status code, and for any other code a message that includes the
 * code itself.
 */
fun getStatusMessage(status: Int): String {
    return when (status) {
        -1 -> "SUCCESS_CACHE"

        0 -> "SUCCESS"

        2 -> "SERVICE_VERSION_UPDATE_REQUIRED"

        3 -> "SERVICE_DISABLED"

        4 -> "SIGN_IN_REQUIRED"

        5 -> "INVALID_ACCOUNT"

        6 -> "RESOLUTION_REQUIRED"

        7 -> "NETWORK_ERROR"

        8 -> "INTERNAL_ERROR"

        10 -> "DEVELOPER_ERROR"

        13 -> "ERROR"

        14 -> "INTERRUPTED"

        15 -> "TIMEOUT"

        16 -> "CANCELED"

        17 -> "API_NOT_CONNECTED"

        18 -> "DEAD_CLIENT"

        19 -> "REMOTE_EXCEPTION"

        20 -> "CONNECTION_SUSPENDED_DURING_CALL"

        21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"

        22 -> "RECONNECTION_TIMED_OUT"

        else -> "unknown status code: $status"
    }
}

fun isSpecialCountry(locale: Locale): Boolean {
    // False for LR (Liberia), MM (Myanmar) and US (United States)
    val countryCode = locale.getCountry().uppercase(Locale.getDefault())
    return when (countryCode) {
        "LR", "MM", "US" -> false
        else -> true
    }
}

/**
 * A scaleX of -1 flips the view around its pivot, which is the center unless it has been changed,
 * while keeping the vertical scale at 1.
 */
fun mirrorHorizontally(view: AppCompatTextView) {
    view.scaleX = -1.0f
    view.scaleY = 1.0f
    view.translationX = 1.0f
}

/**
 * The body starts with blank lines and then lists the app version and two one-letter markers. The
 * first marker is P or F from a check on the context. The second is S when the installer is the
 * fixed package name, else O. Then come the device maker, model, release and the SDK constant
 * name.
 */
fun sendFeedbackEmail() {
    val app = AppContext.getContext()
    val ver = com.bumptech.glide.f_2.E(app)
    val ed  = if (com.bumptech.glide.f_2.S(app)) "P" else "F"
    val inst = app.packageManager.getInstallerPackageName(app.packageName)
    val star = if (inst != null && inst.equals("com.android.vending"))
        "S" else "O"
    // The SDK name is found by reflecting over the static int fields of Build.VERSION_CODES for
    // one equal to the running level. If none matches, the number itself is used.
    val inf = "\n\n\n\nOverlays version: $ver$ed:$star\n${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.RELEASE} ${Build.VERSION_CODES::class.java.fields.firstOrNull { it.type == Int::class.javaPrimitiveType && it.getInt(null) == Build.VERSION.SDK_INT }?.name ?: Build.VERSION.SDK_INT.toString()}"
    val intent = Intent(Intent.ACTION_SENDTO)
    // NEW_TASK is needed because the activity is started from the application context, not from an
    // activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.setData(
        Uri.parse(
            "mailto:feedback@mail.example?subject=Overlays - Feedback&body=" +
                    Uri.encode(inf)
        )
    )
    try {
        app.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(app, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Reads the secure setting listing enabled notification listeners and checks whether it contains
 * this package name. If not, it shows a dialog on activity offering to enable access, and returns
 * false.
 */
fun isNotificationAccessEnabled(activity: Activity): Boolean {
    val app = AppContext.getContext()
    var accessAllowed = false
    val flat = Settings.Secure.getString(
        app.contentResolver,
        "enabled_notification_listeners"
    )
    if (flat != null) {
        accessAllowed = flat.contains(AppContext.getContext().packageName)
    }
    if (!accessAllowed) {
        com.bumptech.glide.c_2.s(
            activity, activity.getString(R.string.notifications_service_message),
            activity.getString(R.string.actions_enable), activity.getString(R.string.dismiss),
            DialogClickListener(activity, 2)
        )
        return false
    }
    return true
}

/**
 * Reads the timestamp from the adaptation field of the packet at [firstTimestampFlag]
 * if the packet's id equals [timestampsFlags], else returns -9223372036854775807.
 */
fun readFrameTimestamp(
    reader: BitStreamReader, firstTimestampFlag: Int,
    timestampsFlags: Int
): Long {
    reader.setPosition(firstTimestampFlag)
    if (reader.bytesLeft() < 5) {
        return -9223372036854775807L
    }
    val nextStartCode: Int = reader.readInt()
    if ((nextStartCode and 0x800000) != 0) {
        return -9223372036854775807L
    }
    // Bits 0x1fff00 shifted right by 8 give the id compared with timestampsFlags.
    if ((nextStartCode and 0x1fff00) shr 8 != timestampsFlags) {
        return -9223372036854775807L
    }
    // The conditions short-circuit, so each readUnsignedByte advances the position only when the
    // earlier checks passed. The first read is the length byte, which must be at least 7, and the
    // second is a flags byte that must have bit 0x10 set.
    if ((nextStartCode and 0x20) != 0 && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 &&
        (reader.readUnsignedByte() and 0x10) == 0x10
    ) {
        // Six bytes are read, but only the first four and the top bit of the fifth are combined,
        // giving a 33-bit value: byte 0 lands in bits 25 to 32 and the fifth byte's top bit in bit
        // 0.
        val pts = ByteArray(6)
        reader.readBytes(pts, 0, 6)
        return ((pts[0].toLong() and 0xFF) shl 25) or
                ((pts[1].toLong() and 0xFF) shl 17) or
                ((pts[2].toLong() and 0xFF) shl 9) or
                ((pts[3].toLong() and 0xFF) shl 1) or
                ((pts[4].toLong() and 0xFF) shr 7)
    }
    return -9223372036854775807L
}

/**
 * From API 33 the receiver is registered with an explicit exported or not-exported flag through
 * BroadcastCompat. Older versions register without flags and ignore exported.
 */
inline fun registerReceiverCompat(
    context: ContextWrapper,
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    exported: Boolean
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

        BroadcastCompat.registerReceiver(
            context,
            receiver,
            filter,
            if (exported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
        )

    } else {
        context.registerReceiver(receiver, filter)
    }
}

fun startSpinAnimation(view: View) {
    // Rotates about the view's own center. Each full turn takes 600 ms at constant speed, and a
    // repeat count of Int.MAX_VALUE keeps it spinning until cleared.
    val animation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.setInterpolator(LinearInterpolator())
    animation.setRepeatCount(Int.MAX_VALUE)
    animation.duration = 600
    animation.fillAfter = true
    view.startAnimation(animation)
}

/**
 * Restricting the intent to this app's package keeps the broadcast within the app. The caller's
 * intent object is changed in place.
 */
fun sendBroadcastToSelf(context: Context, intent: Intent) {
    intent.setPackage(AppContext.getContext().packageName)
    context.sendBroadcast(intent)
}

/**
 * Returns the real screen size of the device and stores it.
 *
 * @return the real screen size.
 */
fun getRealScreenSize(): IntArray {
    val app = AppContext.getContext()
    val defaultDisplay = com.bumptech.glide.f_2.G(app).defaultDisplay
    val size = IntArray(2)
    val realSize = Point()
    defaultDisplay.getRealSize(realSize)
    size[0] = realSize.x
    size[1] = realSize.y

    if (size[1] > size[0]) { //portrait
        Prefs.setScreenStoredOrientation(Configuration.ORIENTATION_PORTRAIT)
    } else { //landscape
        Prefs.setScreenStoredOrientation(Configuration.ORIENTATION_LANDSCAPE)
    }

    // The stored size no longer matches the display
    val storedWidth = Prefs.getScreenWidth()
    val storedHeight = Prefs.getScreenHeight()
    if ((storedWidth != -1 && storedWidth != size[0]) || (storedHeight != -1 && storedHeight != size[1])) {
        OverlayUtils.deleteOverlay(Prefs.getCloseProfileId())
        Prefs.setCloseProfileId(-1)
    }

    // Each dimension is written through the content resolver with a key and value pair, on a URI
    // built from the key and the value.
    val width = size[0]
    val widthUri = com.bumptech.glide.d_2.e(2, width, "prefs_screen_width")
    val widthValues = ContentValues()
    widthValues.put("key", "prefs_screen_width")
    widthValues.put("value", width)
    app.contentResolver.update(widthUri, widthValues, null, null)

    val height = size[1]
    val heightUri = com.bumptech.glide.d_2.e(2, height, "prefs_screen_height")
    val heightValues = ContentValues()
    heightValues.put("key", "prefs_screen_height")
    heightValues.put("value", height)
    app.contentResolver.update(heightUri, heightValues, null, null)

    return size
}

/**
 * Sets width and height to the same value on the existing layoutParams, so the view must already
 * have them.
 */
fun setSquareSize(pSize : Int, pView : View) {
    pView.layoutParams.height = pSize
    pView.layoutParams.width = pSize
}

/**
 * Stores the text and selection under the AndroidX EditorInfoCompat extras keys, so readers using
 * those keys find them. The extras bundle is created when absent. The text is copied whole into a
 * SpannableStringBuilder, and null is stored as null.
 */
fun setSurroundingText(editorInfo: EditorInfo, textBeforeCursor: CharSequence?,
                       selectionHead: Int, selectionEnd: Int) {
    if (editorInfo.extras == null) {
        editorInfo.extras = Bundle()
    }
    val truncatedTextBeforeCursor = if (textBeforeCursor != null)
        SpannableStringBuilder(textBeforeCursor) else null
    editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        truncatedTextBeforeCursor)
    editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
    editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
}
