/*
 * Runs one of thirty jobs, picked by an integer type code (0 through 28, plus a fallback for any
 * other value), on the two objects the runnable was built with. run() casts mData1 and mData2 to
 * whatever types the chosen branch needs, so each caller must pair a code with matching objects or
 * the cast throws ClassCastException. The jobs cover styling overlay views from an OverlayConfig,
 * database writes for media and tallies, provider and future completion, thread setup, table
 * invalidation, crash reporting, codec restart and player video size updates. Codes 5 to 14 have
 * names in the companion object; the others appear as literals.
 */
package app.overlay.background

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.MediaCodec
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.service.notification.StatusBarNotification
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.b0_2
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.RecyclerView

import app.analytics.Logger
import app.codec.CodecStartGate
import app.common.ValueHolder
import app.compat.AsyncHandlers
import app.components.DeferredProvider
import app.components.ProviderList
import app.crash.CrashCore
import app.crash.CrashReporter
import app.events.EventInvoker
import app.executors.CallFuture
import app.executors.PriorityTask
import app.extensions.logTag
import app.extensions.setChildSpacing
import app.extensions.setSquareSize
import app.extensions.strippedName
import app.extensions.tintImageViewWithColor
import androidx.core.content.res.ResourcesCompat.FontCallback
import imaging.AppContext as BitmapUtils
import app.inject.ProviderHandler
import app.inject.ValueProvider
import app.network.NetworkMonitor
import app.network.callbacks.NetworkTypeListener
import app.overlay.images.ImageResultTask
import app.overlay.listeners.NotificationsHistoryTask
import app.overlay.model.OverlayConfig
import app.perf.PerfPreferences
import app.player.PlayerListener
import app.player.PlayerWrapper
import app.App as AppStorage
import app.storage.dao.MediaDao
import app.storage.records.Media
import app.storage.records.Tally
import dao.TabSessionDao as InsertAdapter
import app.tasks.VideoSize
import app.tracking.ObserverEntry
import app.tracking.RemoteTableObserver
import app.tracking.TableInvalidationTask
import app.tracking.TableObserver
import app.util.AppUtils
import com.ixvinix.overlay.model.room.AppDatabase_Impl
import com.ixvinix.overlay.service.OverlayService
import com.ixvinix.overlay.view.OverlayHolder
import com.ixvinix.overlay.view.overlay.ImageOverlayView
import com.ixvinix.overlay.view.overlay.NavigationBarView
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView
import com.ixvinix.overlay.view.overlay.PlayerControlsView
import com.ixvinix.overlay.view.overlay.PlayerOverlayView
import com.ixvinix.overlay.view.overlay.SystemActionsView
import com.ixvinix.overlay.view.overlay.TakeScreenshotView
import com.ixvinix.overlay.view.overlay.TallyCounterView
import com.ixvinix.overlay.view.overlay.VolumeControlView
import com.ixvinix.overlay.view.overlay.WidgetView
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.material.datepicker.a0_2
import java.util.Arrays
import java.util.Date
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runnable that performs one of several deferred tasks, selected by [mType],
 * on the two objects it was created with.
 */
class TaskRunnable(val mType: Int, val mData1: Any?, val mData2: Any?) :
    Runnable {
    /**
     * Dispatches on mType. Every branch reads mData1 and mData2 afresh, so one instance always
     * does the same job on the same pair each time it runs.
     */
    override fun run() {
        when (mType) {
            0 -> {
                // If the reload finds no stored overlay, the holder keeps its current position and
                // its layout params are left as they are.
                with(mData1 as OverlayService) {
                    val eventHolder: OverlayHolder = mData2 as OverlayHolder
                    val updatedConfig: OverlayConfig? =
                        AppUtils.loadOverlayById(eventHolder.overlayData.id)
                    // Only the portrait and landscape coordinates are copied into the holder's
                    // live config. All other stored fields are ignored, so the object identity the
                    // holder holds stays the same.
                    if (updatedConfig != null) {
                        val overlayData: OverlayConfig = eventHolder.overlayData
                        overlayData.locationX = updatedConfig.locationX
                        overlayData.locationY = updatedConfig.locationY
                        overlayData.locationXLand = updatedConfig.locationXLand
                        overlayData.locationYLand = updatedConfig.locationYLand
                        resetLayoutParams(eventHolder)
                    }
                }
            }

            // mData1 is the p_2 instance and mData2 is the Runnable. Code 21 does the same work
            // with the two arguments swapped.
            1 -> with(mData1 as androidx.appcompat.app.p_2) {
                val runnable = mData2 as Runnable
                try {
                    runnable.run()
                } finally {
                    // Sits in finally so p_2.a() still runs when the wrapped runnable throws. The
                    // exception then propagates after it.
                    this@with.a()
                }
            }

            2 -> {
                // Fills the text field's error with three lines: the invalid-format text, the
                // expected pattern, and an example formatted with watcher.H.
                val watcher = mData1 as com.google.android.material.datepicker.e_2
                val textInputLayout = watcher.x
                val context = textInputLayout.context
                val invalidFormat =
                    context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format)
                val useFormat = String.format(
                    context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_use),
                    (mData2 as String).replace(' ', '\u00a0'),
                )
                val example =
                    context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_example)
                val timeInMillis = a0_2.f().timeInMillis
                // The example is the time from a0_2.f() run through the same formatter. It gets
                // the same non-breaking-space treatment as the pattern.
                val formattedExample = watcher.H.format(Date(timeInMillis)).replace(' ', '\u00a0')
                textInputLayout.error =
                    invalidFormat + "\n" + useFormat + "\n" + String.format(example, formattedExample)
                // Runs only after the error text has been assigned.
                watcher.a()
            }

            3 -> with(mData1 as MediaDao) {
                // The list is passed through unchanged. Its element type is not checked here.
                val list = mData2 as ArrayList<*>
                (database as ValueHolder).submitList(list)
            }

            4 -> {
                with(mData1 as ImageOverlayView) {
                    val uri = mData2 as String
                    try {
                        Logger.debug(
                            logTag(this),
                            "Generating image " + uri + " with size " + binding.image.height + " / " +
                                binding.image.width,
                        )
                        // The sample size follows the image view's current width and height. If
                        // the view has not been laid out yet, both values may be 0 and are passed
                        // through as they are.
                        val bitmap = BitmapUtils.decodeSampledBitmap(binding.image.width, binding.image.height, uri)
                        // Both outcomes are posted to the main looper: the decoded bitmap on
                        // success and b0_2 on failure. The view is therefore updated on the main
                        // thread, whichever thread ran the decode.
                        Handler(Looper.getMainLooper()).post(ImageResultTask(this, uri, bitmap, 2))
                    } catch (e: Exception) {
                        Logger.error(logTag(this), "Error opening image", e)
                        Handler(Looper.getMainLooper()).post(b0_2(this, 19))
                    }
                }
            }

            TYPE_LOAD_MEDIA -> {
                with(mData1 as PlayerOverlayView) {
                    val dao = AppStorage.database.mediaDao()
                    val mediaName = mData2 as String
                    // The stored record holds both the stripped name and the raw name, tied to the
                    // owning overlay's id.
                    val media = Media(strippedName(mediaName), overlayId, mediaName)
                    val database = dao.database as AppDatabase_Impl
                    // Throws if called on the main thread, so this code must be posted to a
                    // background executor.
                    database.assertNotMainThread()
                    database.beginTransaction()
                    // setTransactionSuccessful is reached only if the insert returns normally.
                    // Because endTransaction sits in finally, a failed insert is rolled back
                    // rather than committed.
                    try {
                        (dao.insertionAdapter as InsertAdapter).insert(media)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            }

            TYPE_LOAD_PLAYLIST -> {
                with(mData1 as TallyCounterView) {
                    val name = mData2 as String
                    val db = AppStorage.database
                    // With a cached tally, the row is updated under the new name while the cached
                    // values for both timestamps are kept. With no cache, a fresh Tally is
                    // inserted with only the name.
                    if (tallyCache != null) {
                        db.tallyDao()
                            .updateTally(Tally(name, tallyCache!!.firstSeen, tallyCache!!.lastSeen))
                    } else {
                        db.tallyDao().insertTally(Tally(name))
                    }
                }
            }

            TYPE_LOAD_TALLY -> {
                with(mData1 as TallyCounterView) {
                    // The cache is replaced before the write, so later calls to code 12 see this
                    // tally.
                    tallyCache = mData2 as Tally
                    val db = AppStorage.database
                    // Writes the cached name and firstSeen, with the third field set to 0.
                    db.tallyDao()
                        .updateTally(Tally(tallyCache!!.name, tallyCache!!.firstSeen, 0L))
                }
            }

            TYPE_NOTIFICATION -> with(mData1 as NotificationsHistoryView) {
                // The items are set first, then NotificationsHistoryTask is posted to the
                // RecyclerView's queue. It therefore runs after the current message finishes, and
                // not inside this call.
                adapter.setItems(mData2 as ArrayList<StatusBarNotification>)
                (binding.recyclerView as RecyclerView).post(NotificationsHistoryTask(this, 0))
            }

            TYPE_PLAYBACK_UI -> with(mData1 as PlayerControlsView) {
                val controlOverlayConfig = mData2 as OverlayConfig
                // Colors are applied before icon spacing. The spacing comes from the config's
                // iconSpace.
                applyControlColor()
                updateTextColors()
                with(binding.searchIcon as LinearLayout) { setChildSpacing(this, controlOverlayConfig.iconSpace) }
            }

            TYPE_SYSTEM_ACTIONS -> with(mData1 as SystemActionsView) {
                val controlButtonContainer: OverlayConfig = mData2 as OverlayConfig
                // Below API 28 the lock button is removed from its container, not just hidden. The
                // later tint and size calls still act on the detached view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    with(binding) {
                        (second as LinearLayout).removeView(target as AppCompatImageView)
                    }
                } else {
                    with(binding) {
                        (target as AppCompatImageView).visibility =
                            if (controlButtonContainer.systemShowLock) View.VISIBLE else View.GONE
                    }
                }
                // Each of the other three buttons is shown or hidden by its own systemShow flag in
                // the config.
                with(binding) {
                    (first as AppCompatImageView).visibility =
                        if (controlButtonContainer.systemShowNotifications) View.VISIBLE else View.GONE
                }
                with(binding) {
                    (third as AppCompatImageView).visibility =
                        if (controlButtonContainer.systemShowQuick) View.VISIBLE else View.GONE
                }
                with(binding) {
                    (fourth as AppCompatImageView).visibility =
                        if (controlButtonContainer.systemShowPower) View.VISIBLE else View.GONE
                }
                // The same f_2.S(context) test chooses both tint and size. When it is true, the
                // config's iconColor and iconSize are used; otherwise the defaults are white and
                // 32.
                val stateColor: Int =
                    if (f_2.S(context)) controlButtonContainer.iconColor else Color.WHITE
                with(binding) {
                    tintImageViewWithColor(target as AppCompatImageView, stateColor)
                }
                with(binding) {
                    tintImageViewWithColor(first as AppCompatImageView, stateColor)
                }
                with(binding) { tintImageViewWithColor(third as AppCompatImageView, stateColor) }
                with(binding) { tintImageViewWithColor(fourth as AppCompatImageView, stateColor) }
                val systemButtonSize: Int =
                    if (f_2.S(context)) {
                        controlButtonContainer.iconSize
                    } else {
                        32
                    }
                // Every visible button gets the same square size, computed once through e_2.j.
                val dp: Int = e_2.j(systemButtonSize)
                setSquareSize(dp, binding.target as AppCompatImageView)
                setSquareSize(dp, binding.first as AppCompatImageView)
                setSquareSize(dp, binding.third as AppCompatImageView)
                setSquareSize(dp, binding.fourth as AppCompatImageView)
                with(binding) {
                    // Spacing is applied to the container that holds the lock button.
                    setChildSpacing(second as LinearLayout, controlButtonContainer.iconSpace)
                }
            }

            TYPE_TOUCH_ACTIONS -> with(mData1 as NavigationBarView) {
                val moreSlotItem: OverlayConfig = mData2 as OverlayConfig
                val backView = binding.y as AppCompatImageView
                // Shows or hides each of the three navigation buttons by its own flag:
                // navigationShowBack, navigationShowRing and navigationShowRecents.
                val visibility: Int =
                    if (!moreSlotItem.navigationShowBack) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                backView.visibility = visibility
                (binding.H as AppCompatImageView).visibility =
                    if (moreSlotItem.navigationShowRing) View.VISIBLE else View.GONE
                (binding.I as AppCompatImageView).setVisibility(
                    if (moreSlotItem.navigationShowRecents) View.VISIBLE else View.GONE,
                )
                // Uses the same f_2.S(context) switch as the other views. When it is false the
                // defaults are white and 24, and 24 is smaller than the 32 used by the
                // system-action and screenshot views.
                val stateColor: Int =
                    if (f_2.S(context)) moreSlotItem.iconColor else Color.WHITE
                tintImageViewWithColor(binding.y as AppCompatImageView, stateColor)
                tintImageViewWithColor(binding.H as AppCompatImageView, stateColor)
                tintImageViewWithColor(binding.I as AppCompatImageView, stateColor)
                val buttonSize: Int =
                    if (f_2.S(context)) {
                        e_2.j(moreSlotItem.iconSize)
                    } else {
                        e_2.j(24)
                    }
                // The three buttons get one shared square size, then the spacing from iconSpace is
                // applied to binding.J.
                setSquareSize(buttonSize, binding.y as AppCompatImageView)
                setSquareSize(buttonSize, binding.H as AppCompatImageView)
                setSquareSize(buttonSize, binding.I as AppCompatImageView)
                setChildSpacing(binding.J as LinearLayout, moreSlotItem.iconSpace)
            }

            TYPE_SCREENSHOT -> with(mData1 as TakeScreenshotView) {
                val screenshotOverlayConfig: OverlayConfig = mData2 as OverlayConfig
                // Only the single screenshot button is styled here. The default size is 32 when
                // f_2.S(context) is false.
                val stateColor: Int =
                    if (f_2.S(context)) screenshotOverlayConfig.iconColor else Color.WHITE
                tintImageViewWithColor(binding.view as AppCompatImageView, stateColor)
                val buttonSize: Int =
                    if (f_2.S(context)) {
                        e_2.j(screenshotOverlayConfig.iconSize)
                    } else {
                        e_2.j(32)
                    }
                setSquareSize(buttonSize, binding.view as AppCompatImageView)
            }

            TYPE_MEDIA_CONTROLS -> with(mData1 as VolumeControlView) {
                val volumeOverlayConfig: OverlayConfig = mData2 as OverlayConfig
                // The three volume rows are shown or hidden first, because the count below depends
                // on their final visibility.
                val visibility: Int =
                    if (!volumeOverlayConfig.volumeShowMedia) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.mediaWrapper.visibility = visibility
                with(binding) {
                    ringWrapper.visibility =
                        if (volumeOverlayConfig.volumeShowRing) View.VISIBLE else View.GONE
                }
                with(binding) {
                    alarmWrapper.visibility =
                        if (volumeOverlayConfig.volumeShowAlarm) View.VISIBLE else View.GONE
                }
                var mQueryLiveRecordingDeviceId = 0
                val ViewGroup: ViewGroup = binding.root
                val ViewGroupChildCount = ViewGroup.childCount
                // Counts every visible direct child of the root, not only the three wrappers.
                for (ViewGroupChildIndexFix in 0 until ViewGroupChildCount) {
                    val child = ViewGroup.getChildAt(ViewGroupChildIndexFix)
                    if (child.visibility == View.VISIBLE) {
                        mQueryLiveRecordingDeviceId++
                    }
                }
                val layoutWrapper: LinearLayout = binding.root
                // The spacing is fixed at 15 here and does not come from the config.
                setChildSpacing(layoutWrapper, 15)
                try {
                    // The holder is found four parents up. If the view is not nested like that,
                    // the cast throws and the rest of the block is skipped silently.
                    val host = parent.parent.parent.parent as OverlayHolder
                    val viewsHeight: Int =
                        mQueryLiveRecordingDeviceId * e_2.j(45) + e_2.j(10)
                    host.layoutParams.height = viewsHeight
                    host.callback.onHolderChanged(host)
                    // The new height is saved into the portrait or landscape field depending on
                    // the view's orientation. The config is then passed on through f_2.m0.
                    if (orientation == LinearLayout.VERTICAL) {
                        volumeOverlayConfig.height = viewsHeight
                    } else {
                        volumeOverlayConfig.heightLand = viewsHeight
                    }
                    f_2.m0(this, volumeOverlayConfig)
                } catch (e: Exception) {}
            }

            TYPE_WIDGET_BKG -> with(mData1 as WidgetView) {
                val widgetBackground = mData2 as GradientDrawable
                // Uses the same four-level parent chain as code 13, but without a try block, so a
                // different nesting throws out of run().
                val host = parent.parent.parent.parent as OverlayHolder
                host.background = widgetBackground
            }

            15 -> with(mData1 as ProfileInstallerInitializer) {
                val mainHandler: Handler =
                    if (Build.VERSION.SDK_INT >= 28) {
                        AsyncHandlers.createAsync(Looper.getMainLooper())
                    } else {
                        Handler(Looper.getMainLooper())
                    }
                // maxOf(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay falls between
                // 5000 and 5999 ms. A new Random is created on each run.
                val workDelayMillis: Int = Random().nextInt(maxOf(1000, 1)) + 5000
                val context = mData2 as Context
                mainHandler.postDelayed(
                    androidx.appcompat.app.m_2(context, 1),
                    workDelayMillis.toLong(),
                )
            }

            16 -> {
                val instance = mData1 as DeferredProvider
                val proxy = mData2 as ValueProvider
                // A second provide for the same DeferredProvider throws before any state changes.
                if (instance.provider !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var deferred: ProviderHandler? = null
                // The pending handler is taken and cleared, and the provider is set, inside one
                // lock. handle() is then called outside the lock, so the callback never runs while
                // the instance is locked.
                synchronized(instance) {
                    deferred = instance.handler
                    instance.handler = null
                    instance.provider = proxy
                }
                // A handler must already have been registered before this runs, or the non-null
                // assertion throws.
                deferred!!.handle(proxy)
            }

            17 -> {
                val instance = mData1 as ProviderList
                val proxy = mData2 as ValueProvider
                // While values is null, the provider is queued for later. Once values exists, the
                // provider is resolved at once with get() and its result is added, all under the
                // instance lock.
                synchronized(instance) {
                    if (instance.values == null) {
                        instance.providers.add(proxy)
                    } else {
                        instance.values!!.add(proxy.get())
                    }
                }
            }

            18 -> {
                val priorityTask = mData1 as PriorityTask
                // The priority and StrictMode policy apply to the thread running this code. They
                // are not restored after the task, so they stay in effect for that thread's later
                // work.
                Process.setThreadPriority(priorityTask.threadPriority)
                val policy = priorityTask.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                val task = mData2 as Runnable
                task.run()
            }

            // The callable's result completes the future; any Exception fails it instead. Errors
            // are not caught and propagate out of run().
            19 -> with(mData1 as Callable<*>) {
                val taskCompletionSource = (mData2 as ValueHolder).value as CallFuture
                try {
                    taskCompletionSource.complete(this@with.call())
                } catch (e: Exception) {
                    taskCompletionSource.fail(e)
                }
            }

            20 -> with(mData1 as TableInvalidationTask) {
                val tables = mData2 as Array<String>
                val tracker = tracker
                // The table names are copied once, and that copy is shared by every observer entry
                // notified below.
                val tables1 = Arrays.copyOf(tables, tables.size)
                // Iterates while holding the observer map's lock, so the map cannot change partway
                // through. Observers of type RemoteTableObserver are skipped.
                synchronized(tracker.observerMap) {
                    val iterator = tracker.observerMap.iterator()

                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val key = entry.key as TableObserver
                        val value = entry.value as ObserverEntry
                        if (key !is RemoteTableObserver) {
                            value.notifyByTableNames(tables1)
                        }
                    }
                }
            }

            // Same work as code 1 with the two arguments swapped: the Runnable runs first, and
            // wrapper.a() runs in finally.
            21 -> with(mData1 as Runnable) {
                val wrapper = mData2 as androidx.appcompat.app.p_2
                try {
                    this@with.run()
                } finally {
                    wrapper.a()
                }
            }

            22 -> with(mData1 as PerfPreferences) {
                // The preferences are created only once and only when a context is supplied. A
                // null context, or an existing instance, leaves the field unchanged.
                val candidateContext = mData2 as Context?
                if (this.preferences == null && candidateContext != null) {
                    this.preferences = candidateContext.getSharedPreferences(
                        "FirebasePerfSharedPrefs",
                        Context.MODE_PRIVATE,
                    )
                }
            }

            23 -> (mData1 as FontCallback).onFontRetrieved(mData2 as Typeface)

            24 -> with(mData1 as NetworkMonitor) {
                val listener = mData2 as NetworkTypeListener
                // The network type is read under the monitor's lock. The listener is called after
                // the lock is released.
                val currentType: Int = synchronized(lock) { this.networkType }
                listener.onNetworkTypeChanged(currentType)
            }

            25 -> with(mData1 as CrashReporter) {
                val key = mData2 as String
                // The flag named by the key is always cleared here, never set.
                this@with.setFlag(key, false)
            }

            26 -> {
                val reporter: CrashReporter = (mData1 as CrashCore).crashReporter
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val handler = reporter.uncaughtHandler
                // Nothing is recorded while the uncaught handler is busy with an exception. A
                // missing handler counts as not busy.
                if (handler == null || !handler.isHandlingException.get()) {
                    // Integer division drops the milliseconds; for example, 12,345 ms becomes 12
                    // s.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId: String? = reporter.getCurrentSessionId()
                    // With no open session, the exception is dropped after a warning.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null,
                        )
                    } else {
                        val sessionReporter = reporter.sessionReporter
                        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                        // The event is stored with the captured thread, the session id, the
                        // "error" type and the timestamp in seconds, and with false as the final
                        // argument.
                        sessionReporter.persistNonFatalEvent(
                            mData2 as Exception,
                            thread,
                            sessionId,
                            "error",
                            timestampSeconds,
                            false,
                        )
                    }
                }
            }

            27 -> countDownAndStart()

            28 -> {
                val source = mData1 as q4_2
                val player = (source.H as PlayerWrapper).player
                val videoSize = mData2 as VideoSize
                // The size is stored before anyone is notified, so callbacks that read
                // player.videoSize see the new value.
                player.videoSize = videoSize
                player.eventCollector.onVideoSizeChanged(videoSize)
                @Suppress("UNCHECKED_CAST")
                val listeners = player.listeners as CopyOnWriteArraySet<PlayerListener>
                // A CopyOnWriteArraySet is iterated over a snapshot, so a listener that adds or
                // removes listeners during the callback does not break this loop.
                for (listener in listeners) {
                    listener.onVideoSizeChanged(videoSize)
                }
            }

            else -> {
                // Handles every code not matched above, including values outside 0 to 28. It sends
                // an event with id 1024 at the collector's current event time.
                val source = mData1 as q4_2
                val collector = (source.H as PlayerWrapper).player.eventCollector
                collector.sendEvent(collector.currentEventTime(), 1024, EventInvoker(24))
            }
        }
    }

    // Decrements the pending flush count and restarts the codec once it reaches zero.
    private fun countDownAndStart() {
        // mData2 may be null; in that case, reaching zero still flushes but starts no codec.
        with(mData1 as CodecStartGate) {
            val localMediaCodec: MediaCodec? = mData2 as MediaCodec?
            synchronized(lock) {
                // After shutdown, calls neither decrement nor flush.
                if (!isShutdown) {
                    pendingFlushCount -= 1L
                    val remaining = pendingFlushCount
                    // For example, a count of 2 drops to 1 and nothing else happens. The next call
                    // drops it to 0, which flushes and restarts. Going below zero records an
                    // IllegalStateException instead.
                    if (remaining <= 0L) {
                        if (remaining < 0L) {
                            val exception = IllegalStateException()
                            // Synchronizing again on the same lock inside the outer block is
                            // allowed because JVM monitors are reentrant.
                            synchronized(lock) { pendingError = exception }
                        } else {
                            // The flush comes before start(), and both run while the lock is held.
                            flushInternal()
                            if (localMediaCodec != null) {
                                try {
                                    localMediaCodec.start()
                                } catch (illegalStateException: IllegalStateException) {
                                    // Start failures are not thrown. They are stored in
                                    // pendingError, and any exception that is not an
                                    // IllegalStateException is wrapped in one first.
                                    synchronized(lock) { pendingError = illegalStateException }
                                } catch (exception: Exception) {
                                    val wrapped = IllegalStateException(exception)
                                    synchronized(lock) {
                                        pendingError = wrapped
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes 5 to 14 have names here, and the when in run() matches on these constants. Each name
     * must keep its exact value, or callers that pass the number will reach a different branch.
     */
    companion object {
        const val TYPE_TOUCH_ACTIONS: Int = 5
        const val TYPE_NOTIFICATION: Int = 6
        const val TYPE_PLAYBACK_UI: Int = 7
        const val TYPE_LOAD_MEDIA: Int = 8
        const val TYPE_SYSTEM_ACTIONS: Int = 9
        const val TYPE_SCREENSHOT: Int = 10
        const val TYPE_LOAD_TALLY: Int = 11
        const val TYPE_LOAD_PLAYLIST: Int = 12
        const val TYPE_MEDIA_CONTROLS: Int = 13
        const val TYPE_WIDGET_BKG: Int = 14
    }
}
