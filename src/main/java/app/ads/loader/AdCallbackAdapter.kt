/*
 * Bundles many unrelated callback, loader and helper roles into one class, and the constructor
 * used decides which role an instance plays. Each constructor records a kind and fills the generic
 * slots target, first, second, third and fourth. Each method then casts those slots to the types
 * its role expects, so calling a method meant for another kind fails with a cast error or a null
 * cast. The roles include time-indexed subtitle cue lists (kinds 1 and 11), ad load success and
 * failure callbacks, a connection client that puts its reply on a blocking queue (kind 7), and
 * Room writes (kind 0). Others cover lazy file reading (kind 8), throttled flag fetching (kind 2),
 * media player and metadata wiring (kinds 10, 12 and 16) and a bound bottom-sheet layout (kind
 * 14).
 */
package app.ads.loader

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.service.media.MediaBrowserService
import android.os.Build
import android.os.Bundle
import android.os.DeadObjectException
import android.os.HandlerThread
import android.os.Parcel
import android.support.v4.media.MediaMetadataCompat
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.media.AudioAttributesCompat
import androidx.media.AudioAttributesImpl
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.overlay.R
import com.ixvinix.overlay.model.room.AppDatabase_Impl
import com.ixvinix.overlay.view.overlay.PlayerControlsView
import com.ixvinix.overlay.view.overlay.PlayerOverlayView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.b0_2
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.cl0
import com.google.android.gms.internal.ads.dj0
import com.google.android.gms.internal.ads.dl0
import com.google.android.gms.internal.ads.dy
import com.google.android.gms.internal.ads.f00
import com.google.android.gms.internal.ads.fb0
import com.google.android.gms.internal.ads.fg0
import com.google.android.gms.internal.ads.fu
import com.google.android.gms.internal.ads.gj0
import com.google.android.gms.internal.ads.gy
import com.google.android.gms.internal.ads.h11
import com.google.android.gms.internal.ads.hf0
import com.google.android.gms.internal.ads.hu
import com.google.android.gms.internal.ads.ib0
import com.google.android.gms.internal.ads.j4_2
import com.google.android.gms.internal.ads.j70
import com.google.android.gms.internal.ads.l4
import com.google.android.gms.internal.ads.l8_2
import com.google.android.gms.internal.ads.lk
import com.google.android.gms.internal.ads.m11
import com.google.android.gms.internal.ads.m40
import com.google.android.gms.internal.ads.n00
import com.google.android.gms.internal.ads.n40
import com.google.android.gms.internal.ads.n4_2
import com.google.android.gms.internal.ads.ne0
import com.google.android.gms.internal.ads.oq
import com.google.android.gms.internal.ads.or0
import com.google.android.gms.internal.ads.oy
import com.google.android.gms.internal.ads.pg0
import com.google.android.gms.internal.ads.pk0
import com.google.android.gms.internal.ads.qe0
import com.google.android.gms.internal.ads.ql0
import com.google.android.gms.internal.ads.r3_2
import com.google.android.gms.internal.ads.rq
import com.google.android.gms.internal.ads.rr0
import com.google.android.gms.internal.ads.rz
import com.google.android.gms.internal.ads.s9
import com.google.android.gms.internal.ads.sf0
import com.google.android.gms.internal.ads.sh0
import com.google.android.gms.internal.ads.tf_2
import com.google.android.gms.internal.ads.ua_2
import com.google.android.gms.internal.ads.uf0
import com.google.android.gms.internal.ads.ul0
import com.google.android.gms.internal.ads.va_2
import com.google.android.gms.internal.ads.ve
import com.google.android.gms.internal.ads.vh0
import com.google.android.gms.internal.ads.w01
import com.google.android.gms.internal.ads.we0
import com.google.android.gms.internal.ads.wv
import com.google.android.gms.internal.ads.ww
import com.google.android.gms.internal.ads.xa
import com.google.android.gms.internal.ads.xt
import com.google.android.gms.internal.ads.y01
import com.google.android.gms.internal.ads.yf_2
import com.google.android.gms.internal.ads.z60
import com.google.android.gms.internal.ads.zb0
import com.google.android.gms.internal.ads.zf0
import com.google.android.gms.internal.ads.zn
import com.google.android.gms.internal.ads.zt
import com.google.android.gms.internal.ads.zu
import com.google.android.gms.internal.ads.zzfoq
import com.google.android.gms.internal.ads.zzfos
import com.google.android.gms.internal.ads.zzgyg
import com.google.android.gms.internal.measurement.q4_2

import core.AppContext as AppInstance

import app.ads.loader.MultiEntityDeleteOrUpdateAdapter as RecordAdapter
import dao.StatementAdapter as RecordStatement
import dao.TabSessionDao as RecordInsertionAdapter

import i2.t_2
import androidx.room.SharedSQLiteStatement as z_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue

import m8.u_2

import media.BrowserConnectionCallback

import app.storage.records.Tally as StoredRecord

import androidx.sqlite.db.SupportSQLiteStatement as j

import org.json.JSONException
import org.json.JSONObject

import app.media2.AudioFocusListener
import app.media2.PlayerController as FocusPlayer
import app.media2.MediaQueue as MediaCatalog
import app.media2.PlayerState

import util.PlayerInitializer

import w6.p1_2
import w6.p_2

import w8.r_2

/**
 * Implements many interfaces at once. A given instance only answers correctly for the methods that
 * match the slot contents its constructor left behind.
 */
class AdCallbackAdapter : r3_2, dy, v8.c_2, or0<Any?>, com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks,
    com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener, a8.h, n6.b_2<Any?> {
    // Selects which of the combined implementations this instance plays.
    @JvmField
    var kind: Int = 0
    /**
     * A val, so every constructor assigns it exactly once. It is a bare lock object for kind 2,
     * the connection client for kind 7, a list for kind 16 and the main collaborator for the other
     * kinds.
     */
    @JvmField
    val target: Any?
    @JvmField
    var first: Any? = null
    /**
     * Shared working slot whose meaning depends on kind: the cached file bytes for kind 8, the
     * handler thread for kind 7, the player for kind 12 and the loader object that a and p lock on
     * for the ad callbacks.
     */
    @JvmField
    var second: Any? = null
    /**
     * For the subtitle kinds this holds the region map that s and t look up by region id. For kind
     * 7 it is the reply queue, and for kind 8 it is the file that getFirst reads.
     */
    @JvmField
    var third: Any? = null
    /**
     * Holds the SharedPreferences lazily created by fetchFlags for kind 2, the unmodifiable style
     * map for the subtitle kinds and the report info object used by the ad callbacks.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Kind 2, the flag fetcher. Only the application context is kept, so a long-lived instance
     * does not hold an activity. The new Any in target exists only as the lock that fetchFlags
     * synchronizes on.
     */
    constructor(context: Context, flagsLoader: lk, versionInfo: VersionInfoParcel) {
        kind = 2
        target = Any()
        first = context.applicationContext
        second = versionInfo
        third = flagsLoader
    }

    /**
     * Kind 8: third is the file that getFirst reads and caches into second.
     */
    constructor(y: ua_2, file: File, file2: File, file3: File) {
        kind = 8
        target = y
        first = file
        fourth = file3
        third = file2
    }

    /**
     * Kind 3: only target is set here; first and fourth are filled later by c and f, and zzh then
     * reads all three.
     */
    constructor(clickHandler: xt) {
        kind = 3
        target = clickHandler
    }

    /**
     * Generic constructor whose parameter order differs from the slot order. For example, the
     * first argument lands in second, not in first.
     */
    constructor(
        secondValue: Any?,
        targetValue: Any?,
        firstValue: Any?,
        fourthValue: Any?,
        thirdValue: Any?,
        kind: Int
    ) {
        this.kind = kind
        target = targetValue
        first = firstValue
        fourth = fourthValue
        third = thirdValue
        second = secondValue
    }

    /**
     * Second generic form with yet another argument order. The trailing Boolean is never read and
     * only keeps this signature apart from the one above; inflateOverlaysSheet builds kind 14
     * through it.
     */
    constructor(
        targetValue: Any?,
        firstValue: Any?,
        fourthValue: Any?,
        thirdValue: Any?,
        secondValue: Any?,
        kind: Int,
        unused: Boolean
    ) {
        this.kind = kind
        target = targetValue
        first = firstValue
        fourth = fourthValue
        third = thirdValue
        second = secondValue
    }

    /**
     * Kind 7. The request key and value are kept in first and fourth for onConnected, which sends
     * them once the client connects.
     */
    constructor(context: Context, requestKey: String?, requestValue: String?) {
        kind = 7
        first = requestKey
        fourth = requestValue
        // The thread is started before its looper is requested, because HandlerThread.getLooper
        // returns null for a thread that is not alive. The client's callbacks then run on that
        // thread.
        val handlerThread = HandlerThread("GassClient")
        second = handlerThread
        handlerThread.start()
        // This instance is registered as both the connection callback and the failure listener, so
        // onConnected, onConnectionSuspended and onConnectionFailed all land here.
        val client = cl0(
            9200000,
            context,
            handlerThread.looper,
            this,
            this
        )
        target = client
        // The queue is assigned before the connect call below, because the callbacks put into
        // third and could otherwise find it null.
        third = LinkedBlockingQueue<Any?>()
        client.checkAvailabilityAndConnect()
    }

    /**
     * Kind 1. y.g fills a TreeSet, which sorts ascending and drops duplicates, and the set is
     * copied into a plain LongArray in first for d, j and z. For example, times 5000, 1000 and
     * 5000 become [1000, 5000].
     */
    constructor(y: l4, map: HashMap<String, *>, regions: HashMap<String, *>, images: HashMap<String, String>) {
        kind = 1
        target = y
        third = regions
        second = images
        // Read-only view of the style map: s and t can read it but not change it, while later
        // changes made through the original map stay visible.
        fourth = Collections.unmodifiableMap(map)
        val treeSet = TreeSet<Long>()
        var i = 0
        y.g(treeSet, false)
        val longArray = LongArray(treeSet.size)
        val it = treeSet.iterator()
        while (it.hasNext()) {
            longArray[i] = it.next()
            i++
        }
        first = longArray
    }

    /**
     * Kind 10: target is the controls view that updateMediaMetadata refreshes, and third is read
     * there as the controller.
     */
    constructor(y: PlayerControlsView) {
        kind = 10
        target = y
        first = AppInstance.get().applicationContext
        fourth = SharedHolder(this)
        second = BrowserConnectionCallback(this)
    }

    /**
     * Kind 12: builds the player, wraps it in the focus-aware controller and attaches that
     * controller to the view.
     */
    constructor(
        context: Context,
        mediaCatalog: MediaCatalog,
        playerState: PlayerState,
        playerView: PlayerView,
        overlay: PlayerOverlayView
    ) {
        kind = 12
        target = context
        first = mediaCatalog
        fourth = playerState
        third = overlay
        // "audio" is the value of Context.AUDIO_SERVICE, so the cast to AudioManager matches what
        // the system returns for it.
        val audioManager = context.getSystemService("audio") as AudioManager
        // Music for media playback; the builder picks the implementation for the running version.
        val attributes = AudioAttributesCompat.Builder().setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributesCompat.USAGE_MEDIA).build()
        // Every field write on the builder is preceded by the same check of builder.r, and r is
        // set to true only after n and m are written. The settings therefore have to come before
        // that flag is set.
        val builder = p_2(context)
        m8.a_2.h(!builder.r)
        builder.n = 10000L
        m8.a_2.h(!builder.r)
        builder.m = 10000L
        m8.a_2.h(!builder.r)
        builder.r = true
        // The player is created from the finished builder.
        val exoPlayer = p1_2(builder)
        // The raw player is wrapped together with the attributes, the audio manager, a focus
        // listener that points back at the wrapper and a focus request.
        val focusPlayer = FocusPlayer()
        focusPlayer.audioAttributes = attributes
        focusPlayer.audioManager = audioManager
        focusPlayer.player = exoPlayer
        focusPlayer.audioFocusListener = AudioFocusListener(focusPlayer)
        val initializer = PlayerInitializer(focusPlayer, 1)
        focusPlayer.focusRequest = ye.g_2(initializer)
        // The view receives the wrapper rather than the raw player, so playback commands from the
        // view pass through it. The wrapper is also kept in second.
        playerView.setPlayer(focusPlayer)
        second = focusPlayer
        (playerView.findViewById<View>(R.id.exo_playlist) as ImageButton).setOnClickListener(b0_2(this, 17))
    }

    /**
     * Kind 11, the same set-up as kind 1 for the types that s uses. The sorted, de-duplicated
     * times go into first.
     */
    constructor(d8: h8.d_2, map: HashMap<String, *>, regions: HashMap<String, *>, images: HashMap<String, String>) {
        kind = 11
        target = d8
        third = regions
        second = images
        fourth = Collections.unmodifiableMap(map)
        val treeSet = TreeSet<Long>()
        var i = 0
        d8.d(treeSet, false)
        val longArray = LongArray(treeSet.size)
        val it = treeSet.iterator()
        while (it.hasNext()) {
            longArray[i] = it.next()
            i++
        }
        first = longArray
    }

    /**
     * Kind 0, the Room helper. fourth is the adapter that insertEntity uses, and second is the
     * statement that deleteStaleEntries acquires.
     */
    constructor(y: AppDatabase_Impl) {
        kind = 0
        target = y
        first = RecordAdapter(y, 8)
        fourth = RecordInsertionAdapter(y, 2)
        RecordInsertionAdapter(y, 3)
        third = RecordStatement(y, 12)
        second = RecordStatement(y, 13)
    }

    /**
     * Kind 16. The compat service goes into both second and third; onCreate reads it from second.
     */
    constructor(compat: MediaBrowserServiceCompat) {
        kind = 16
        second = compat
        kind = 16
        third = compat
        target = ArrayList<Any?>()
    }

    private fun doNothing() {}

    /**
     * Success callback for the ad loaders; kind 5 uses the qe0 loader and every other kind uses
     * the uf0 loader. All work happens under a lock on the loader object in second. That lock is
     * shared with p, so a success and a failure for the same loader cannot interleave.
     */
    override fun a(o: Any?) {
        when (kind) {
            5 -> {
                val result = o as ww
                synchronized(second as qe0) {
                    (second as qe0).j = null
                    val flag = ve.M7
                    // Only when flag M7 is on does the result's inner holder receive the loader's
                    // listener as I. The else branch always sets J instead.
                    if (r_2.d.c.a(flag) as Boolean) {
                        val holder = result.g.x
                        val listener = (second as qe0).d
                        (holder.y as rz).I = listener
                    }
                    (target as zb0).a(result)
                    // Reporting goes through the tracker in first only when the tc flag is on and
                    // a tracker exists. Otherwise the info in fourth is filled with the same two
                    // values plus a success marker and sent through the loader's reporter.
                    if (tf_2.c.o() as Boolean && (first as vh0?) != null) {
                        val tracker = first as vh0
                        tracker.g(result.a.b)
                        tracker.e(result.f.x)
                        val info = fourth as sh0
                        info.i(true)
                        tracker.a(info)
                        tracker.h()
                    } else {
                        val reporter = (second as qe0).h
                        val info = fourth as sh0
                        info.g(result.a.b)
                        info.z(result.f.x)
                        info.i(true)
                        reporter.b(info.d())
                    }
                }
            }
            else -> {
                val loader = second as uf0
                val result: ww = o as m40
                synchronized(loader) {
                    val holder = result.g.x
                    val listener = (second as uf0).d
                    (holder.y as rz).J = listener
                    (target as zb0).a(result)
                    val currentLoader = second as uf0
                    val executor: Executor = currentLoader.b
                    val currentListener = currentLoader.d
                    executor.execute(j70(currentListener, 11))
                    (second as uf0).d.c()
                    if (tf_2.c.o() as Boolean && (first as vh0?) != null) {
                        val tracker = first as vh0
                        tracker.g(result.a.b)
                        tracker.e(result.f.x)
                        val info = fourth as sh0
                        info.i(true)
                        tracker.a(info)
                        tracker.h()
                    } else {
                        val reporter = (second as uf0).g
                        val info = fourth as sh0
                        info.g(result.a.b)
                        info.z(result.f.x)
                        info.i(true)
                        reporter.b(info.d())
                    }
                }
            }
        }
    }

    /**
     * Disconnect hook for kind 7. It disconnects only a client that is connected or still
     * connecting, so calling it twice or before connecting does nothing. Kind 4 ignores it.
     */
    override fun b() {
        when (kind) {
            4 -> {}
            else -> {
                val client = target as cl0?
                if (client != null && (client.isConnected || client.isConnecting)) {
                    client.disconnect()
                }
            }
        }
    }

    /**
     * Builder-style setter that fills first and returns this so calls can be chained. zzh later
     * casts first to hf0 without a null check, so this must run first.
     */
    override fun c(hf: hf0): dy {
        first = hf
        return this
    }

    /**
     * Looks up the index in the sorted times array through u_2.b. Any index at or past the end is
     * reported as -1; for example, with times [1000, 5000] a result of 2 becomes -1.
     */
    override fun d(l: Long): Int {
        val times = first as LongArray
        val index = u_2.b(times, l, false)
        return if (index >= times.size) -1 else index
    }

    /**
     * Builds a request from first and fourth and obtains an ad from the component. The callback is
     * published into the holder in third under the holder's own lock. Only then is the ad's view
     * handed to target.
     */
    override fun e(view: View?) {
        val component = (second as fb0).e as ql0
        val listenerModule = n40(n00(22), null, 1)
        val request = pg0(first as fg0, fourth as zf0, null)
        val ad = (component.y as fu).a(request, listenerModule)
        val callback = ib0(ad, 23)
        val holder = third as s9
        synchronized(holder) {
            holder.y = callback
        }
        val adView = ad.q0()
        (target as rq).a(adView)
    }

    /**
     * Setter paired with c: fills fourth for zzh and returns this.
     */
    override fun f(we: we0): dy {
        fourth = we
        return this
    }

    /**
     * b and c run before the insert, and m runs only after the insert returns. j sits in finally,
     * so it runs even when the insert throws; in that case m is skipped.
     */
    fun insertEntity(entity: StoredRecord) {
        val database: t_2 = target as AppDatabase_Impl
        database.b()
        database.c()
        try {
            (fourth as RecordInsertionAdapter).insert(entity)
            database.m()
        } finally {
            database.j()
        }
    }

    /**
     * Pulls one value from each of five providers and combines them with q6.a_2. Nothing is
     * cached, so each call asks every provider again; fourth is the only provider typed as ga.e_2.
     */
    override fun get(): Any? {
        val executor = (target as xe.a_2<*>).get() as Executor
        val backendRegistry = (first as xe.a_2<*>).get() as m6.e_2
        val scheduler = (fourth as ga.e_2<*>).get() as r6.c_2
        val eventStore = (third as xe.a_2<*>).get() as s6.d_2
        val guard = (second as xe.a_2<*>).get() as t6.b_2
        return q6.a_2(executor, backendRegistry, scheduler, eventStore, guard)
    }

    /**
     * Kind 10: refreshes the controls from the controller in third. The controls are cleared with
     * null when there is no controller or when its p call returns null.
     */
    fun updateMediaMetadata() {
        val controller = third as q4_2?
        var metadataCompat: MediaMetadataCompat? = null
        val state = controller?.p()
        val controls = target as PlayerControlsView
        if (state == null) {
            controls.updateMetadata(null)
            return
        }
        val currentController = third as q4_2?
        if (currentController != null) {
            val metadata = ((currentController.y as android.support.v4.media.session.MediaControllerCompat).mediaController as android.media.session.MediaController).metadata
            if (metadata != null) {
                // Copy the framework metadata into a compat object through a parcel.
                val parcel = Parcel.obtain()
                metadata.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                val created = MediaMetadataCompat.CREATOR.createFromParcel(parcel) as MediaMetadataCompat
                parcel.recycle()
                created.getMediaMetadata()
                metadataCompat = created
            }
        }
        controls.updateMetadata(metadataCompat)
    }

    /**
     * Returns the event time at index i from the sorted array built in the constructor; an index
     * outside 0 until z() throws.
     */
    override fun j(i: Int): Long = (first as LongArray)[i]

    /**
     * Kind 16: wraps the compat service from second into a framework MediaBrowserService. The
     * wrapper is stored in first before its onCreate runs.
     */
    fun onCreate() {
        val service: MediaBrowserService = w1.c_2(this, second as MediaBrowserServiceCompat)
        first = service
        service.onCreate()
    }

    /**
     * The statement is acquired before the transaction and released in the outer finally, so it
     * goes back to its pool even when the update or j throws. The inner try mirrors insertEntity:
     * m runs only after a successful update.
     */
    fun deleteStaleEntries() {
        val database: t_2 = target as AppDatabase_Impl
        database.b()
        val statement: z_2 = second as RecordStatement
        val sqlStatement: j = statement.acquire()
        try {
            database.c()
            try {
                sqlStatement.executeUpdateDelete()
                database.m()
            } finally {
                database.j()
            }
        } finally {
            statement.release(sqlStatement)
        }
    }

    /**
     * Kind 2. The preferences are created lazily under the lock in target, so two threads cannot
     * both create them. A missing js_last_update reads as 0, which makes the elapsed time equal to
     * the current clock and lets the first call go to the network.
     */
    fun fetchFlags(): yb.e_2<*> {
        val lock = target
        synchronized(lock!!) {
            if ((fourth as SharedPreferences?) == null) {
                fourth = (first as Context).getSharedPreferences("google_ads_flags_meta", 0)
            }
        }
        val preferences = fourth as SharedPreferences?
        val lastUpdate = preferences?.getLong("js_last_update", 0L) ?: 0L
        // Throttle check. For example, with an interval of 60000 ms and a last update 20000 ms
        // ago, 20000 is below 60000 and rr0.y is returned without building a request.
        if (System.currentTimeMillis() - lastUpdate < (yf_2.d.o() as Long)) {
            return rr0.y
        }
        val context = first as Context
        val versionInfo = second as VersionInfoParcel
        // Otherwise the request JSON goes to the loader in third, and its result is passed through
        // zn on the oq.g executor.
        return pk0.o0((third as lk).a(buildRequestJson(context, versionInfo)), zn(this, 0), oq.g)
    }

    /**
     * Kind 7: on connection, sends one request and queues the reply. If the service cannot be
     * obtained because of an IllegalStateException or DeadObjectException, service stays null and
     * nothing is queued or disconnected here.
     */
    override fun onConnected(bundle: Bundle?) {
        val queue = third as LinkedBlockingQueue<Any?>
        val handlerThread = second as HandlerThread
        var service: va_2? = null
        try {
            service = (target as cl0).service as dl0?
        } catch (e: IllegalStateException) {
        } catch (e: DeadObjectException) {
        }
        if (service != null) {
            try {
                // The request carries the key from first and the value from fourth. It is written
                // into an outgoing parcel, sent with code 1, and the reply parcel is decoded and
                // recycled.
                val request = zzfoq(first as String?, 1, fourth as String?)
                val data = service.y1()
                xa.c(data, request)
                val reply = service.K1(1, data)
                val response = xa.a(reply, zzfos.CREATOR) as zzfos
                reply.recycle()
                // The response is decoded lazily. When y is still unset, the bytes in H are parsed
                // into y and H is cleared, and a parse error or a null H becomes an
                // IllegalStateException.
                if (response.y == null) {
                    try {
                        val bytes = response.H
                        response.y = l8_2.t0(bytes, h11.b)
                        response.H = null
                    } catch (e: zzgyg) {
                        throw IllegalStateException(e)
                    } catch (e: NullPointerException) {
                        throw IllegalStateException(e)
                    }
                }
                response.D()
                queue.put(response.y)
            } catch (th: Throwable) {
                try {
                    queue.put(createEmptyProto())
                } catch (e: InterruptedException) {
                } catch (th2: Throwable) {
                    b()
                    handlerThread.quit()
                    throw th2
                }
            }
            // After one exchange, the client is disconnected and its handler thread stopped, so
            // each instance serves one request.
            b()
            handlerThread.quit()
            return
        }
    }

    /**
     * Puts the empty message so that the queue gets a value on a failed connection too; an
     * interrupt during the put is swallowed.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        try {
            (third as LinkedBlockingQueue<Any?>).put(createEmptyProto())
        } catch (e: InterruptedException) {
        }
    }

    /**
     * A suspended connection is treated like a failed one and queues the same empty message.
     */
    override fun onConnectionSuspended(cause: Int) {
        try {
            (third as LinkedBlockingQueue<Any?>).put(createEmptyProto())
        } catch (e: InterruptedException) {
        }
    }

    /**
     * Failure callback that mirrors a. It builds an error from the throwable plus the ad's info
     * when an ad exists, then notifies the ad's listener or the loader's listener. It logs with
     * the loader's tag, calls zza on target and reports the failure through the tracker or the
     * reporter.
     */
    override fun p(th: Throwable) {
        when (kind) {
            5 -> {
                val flag = ve.u5
                val flags = r_2.d
                // When flag u5 is on, z8.z_2.m is called before the error is built; the else
                // branch does the same.
                if (flags.c.a(flag) as Boolean) {
                    z8.z_2.m()
                }
                val ad = (second as qe0).e.zzd() as zt?
                val error: zze = if (ad == null) {
                    gj0.s(th, null)
                } else {
                    gj0.s(th, ad.zzb().l)
                }
                synchronized(second as qe0) {
                    val loader = second as qe0
                    loader.j = null
                    // With an ad present, the ad's own listener gets the error. Kind 5 posts the
                    // z60 task only when flag M7 is on, whereas the else branch posts it every
                    // time. Without an ad, the loader's listener gets the error instead.
                    if (ad != null) {
                        (ad.B0.zzb() as oy).L(error)
                        val showFlag = ve.M7
                        if (flags.c.a(showFlag) as Boolean) {
                            (second as qe0).b.execute(z60(5, this, error))
                        }
                    } else {
                        loader.d.L(error)
                        (second as qe0).b(third as ne0).zzh().zzb().f.zzh()
                    }
                    dj0.D(error.x, th, "AppOpenAdLoader.onFailure")
                    (target as zb0).zza()
                    // Same reporting choice as in a, but the info records the throwable and a
                    // failure marker; the reporter path also attaches the error itself.
                    if (tf_2.c.o() as Boolean && (first as vh0?) != null) {
                        val tracker = first as vh0
                        tracker.c(error)
                        val info = fourth as sh0
                        info.h(th)
                        info.i(false)
                        tracker.a(info)
                        tracker.h()
                    } else {
                        val reporter = (second as qe0).h
                        val info = fourth as sh0
                        info.j(error)
                        info.h(th)
                        info.i(false)
                        reporter.b(info.d())
                    }
                }
            }
            else -> {
                val flag = ve.u5
                if (r_2.d.c.a(flag) as Boolean) {
                    z8.z_2.m()
                }
                val ad = (second as uf0).e.zzd() as hu?
                val error: zze = if (ad == null) {
                    gj0.s(th, null)
                } else {
                    gj0.s(th, ad.zzb().l)
                }
                synchronized(second as uf0) {
                    if (ad != null) {
                        (ad.B0.zzb() as oy).L(error)
                        (second as uf0).b.execute(z60(7, this, error))
                    } else {
                        (second as uf0).d.L(error)
                        (second as uf0).b(third as sf0).zzh().zzb().f.zzh()
                    }
                    dj0.D(error.x, th, "RewardedAdLoader.onFailure")
                    (target as zb0).zza()
                    if (tf_2.c.o() as Boolean && (first as vh0?) != null) {
                        val tracker = first as vh0
                        tracker.c(error)
                        val info = fourth as sh0
                        info.h(th)
                        info.i(false)
                        tracker.a(info)
                        tracker.h()
                    } else {
                        val reporter = (second as uf0).g
                        val info = fourth as sh0
                        info.j(error)
                        info.h(th)
                        info.i(false)
                        reporter.b(info.d())
                    }
                }
            }
        }
    }

    /**
     * Same lookup as j, for the other interface that needs it.
     */
    override fun q(i: Int): Long = (first as LongArray)[i]

    /**
     * Kind 11: builds the cue list for one time. The calls on target collect image references as
     * pairs of region id and image id, and fill text builders keyed by region id.
     */
    override fun s(time: Long): List<Any?> {
        val d8 = target as h8.d_2
        val images = ArrayList<Pair<String, String>>()
        d8.g(time, d8.h, images)
        val cueBuilders = TreeMap<String, Any?>()
        d8.i(time, false, d8.h, cueBuilders)
        val regions = third as HashMap<*, *>
        d8.h(time, fourth as Map<*, *>, regions, d8.h, cueBuilders)
        val cues = ArrayList<Any?>()
        for (pair in images) {
            val imageId = pair.second
            // Images are stored base64-encoded in second under their image id; a missing id skips
            // that image instead of failing. The region lookup, by contrast, casts without a
            // check, so an unknown region id throws.
            val encoded = (second as HashMap<*, *>)[imageId] as String? ?: continue
            val bytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regions[pair.first] as h8.e_2
            cues.add(
                a8.c_2(
                    null, null, null, bitmap, region.c, 0, region.e, region.b, 0, Int.MIN_VALUE,
                    -3.4028235E38f, region.f, region.g, false, -16777216, region.j, 0.0f
                )
            )
        }
        for (entry in cueBuilders.entries) {
            val region = regions[entry.key] as h8.e_2
            val value = entry.value as a8.b_2
            val builder = value.a as SpannableStringBuilder
            // Text covered by h8.a_2 spans is deleted before spaces are normalised, so that text
            // never reaches the cue.
            for (span in builder.getSpans(0, builder.length, h8.a_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into one.
            var i = 0
            while (i < builder.length) {
                if (builder[i] == ' ') {
                    val start = i + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val count = end - start
                    if (count > 0) {
                        // Deletes the extra spaces after position i and keeps the one at i. The
                        // run from i+1 to end contains count characters.
                        builder.delete(i, count + i)
                    }
                }
                i++
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == '\n') {
                    val next = i + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, i + 2)
                    }
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == ' ') {
                    val next = i + 1
                    if (builder[next] == '\n') {
                        builder.delete(i, next)
                    }
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Copies the region's layout values onto the builder before building the cue, so text
            // cues take their position from their region.
            value.e = region.c
            value.f = region.d
            value.g = region.e
            value.h = region.b
            value.l = region.f
            value.k = region.i
            value.j = region.h
            value.p = region.j
            cues.add(value.a())
        }
        return cues
    }

    /**
     * Kind 1 twin of s, with the same image and text steps. It uses the l4 target, j4_2 as the
     * span type to strip and a plain index loop over the images.
     */
    override fun t(time: Long): ArrayList<Any?> {
        val y = target as l4
        val images = ArrayList<Pair<String, String>>()
        y.h(time, y.h, images)
        val cueBuilders = TreeMap<String, Any?>()
        y.j(time, false, y.h, cueBuilders)
        val regions = third as HashMap<*, *>
        y.i(time, fourth as Map<*, *>, regions, y.h, cueBuilders)
        val cues = ArrayList<Any?>()
        val size = images.size
        for (index in 0 until size) {
            val pair = images[index]
            val imageId = pair.second
            val encoded = (second as HashMap<*, *>)[imageId] as String?
            if (encoded != null) {
                val bytes = Base64.decode(encoded, 0)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                val region = regions[pair.first] as n4_2
                cues.add(
                    wv(
                        null, null, null, bitmap, region.c, 0, region.e, region.b, 0, Int.MIN_VALUE,
                        -3.4028235E38f, region.f, region.g, region.j, 0.0f
                    )
                )
            }
        }
        // Text cues follow the image cues. Entries come in region id order because the TreeMap is
        // sorted by key.
        for (entry in cueBuilders.entries) {
            val region = regions[entry.key] as n4_2
            val value = entry.value as zu
            val builder = value.a as SpannableStringBuilder
            for (span in builder.getSpans(0, builder.length, j4_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into one.
            var i = 0
            while (i < builder.length) {
                if (builder[i] == ' ') {
                    val start = i + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val count = end - start
                    if (count > 0) {
                        builder.delete(i, count + i)
                    }
                }
                i++
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            i = 0
            while (i < builder.length - 1) {
                val next = i + 1
                if (builder[i] == '\n' && builder[next] == ' ') {
                    builder.delete(next, i + 2)
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            i = 0
            while (i < builder.length - 1) {
                val next = i + 1
                if (builder[i] == ' ' && builder[next] == '\n') {
                    builder.delete(i, next)
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            value.e = region.c
            value.f = region.d
            value.g = region.e
            value.h = region.b
            value.l = region.f
            value.k = region.i
            value.j = region.h
            value.n = region.j
            cues.add(value.a())
        }
        return cues
    }

    /**
     * Builds the result from all slots. first and fourth are cast without null checks, so c and f
     * must have run first, or a null cast throws. third and second are each passed to pk0.P with
     * their class before use.
     */
    override fun zzh(): hu {
        pk0.P(third as f00, f00::class.java)
        pk0.P(second as gy, gy::class.java)
        return hu(
            target as xt,
            n00(14),
            third as f00,
            second as gy,
            ul0(26),
            first as hf0,
            fourth as we0
        )
    }

    /**
     * Kind 8: returns the file's bytes and reads the file only while the cache in second is empty.
     * An IOException leaves the cache null, so the next call tries the file again.
     */
    fun getFirst(): ByteArray? {
        val bArr = second as ByteArray?
        if (bArr == null) {
            val file = third as File
            var stream: FileInputStream? = null
            var bytes: ByteArray? = null
            try {
                val input = FileInputStream(file)
                stream = input
                val chunks = ArrayList<w01>()
                // Reads in buffers that double from 256 up to 8192 bytes. Each buffer is filled
                // until it is full or the end of the file is reached. For a 1000-byte file, chunks
                // of 256, 512 and 232 bytes are read, and the next empty read ends the loop.
                var size = 256
                while (true) {
                    val buffer = ByteArray(size)
                    var count = 0
                    while (count < size) {
                        val read = input.read(buffer, count, size - count)
                        if (read == -1) {
                            break
                        }
                        count += read
                    }
                    // A read that yields no bytes marks the end. The chunks gathered so far are
                    // then joined into one array through y01.y and h.
                    val chunk: w01? = if (count == 0) null else y01.z(buffer, 0, count)
                    if (chunk == null) {
                        bytes = y01.y(chunks).h()
                        break
                    }
                    chunks.add(chunk)
                    size = minOf(size + size, 8192)
                }
            } catch (e: IOException) {
                bytes = null
            } finally {
                ba.c_2.d(stream)
            }
            second = bytes
        }
        return finishRead()
    }

    /**
     * Returns a copy of the cache, so a caller that changes the array cannot change what later
     * calls return.
     */
    private fun finishRead(): ByteArray? {
        val bArr = this.second as ByteArray?
        return if (bArr == null) null else Arrays.copyOf(bArr, bArr.size)
    }

    /**
     * Number of distinct event times, i.e. the valid range for j and q.
     */
    override fun z(): Int = (first as LongArray).size

    override fun zza(): Int = (first as LongArray).size

    override fun zzb() {}

    companion object {
        /**
         * Binds the bottom-sheet views. i always holds the id being looked up, so the exception
         * names the first view that is missing; for example, a missing title gives overlays_title.
         * The views are placed with the 202 constructor as target, the layout; first, the list;
         * fourth, the title; third, the refresh icon; second, the search view.
         */
        @JvmStatic
        fun inflateOverlaysSheet(
            inflater: LayoutInflater,
            viewGroup: ViewGroup?
        ): AdCallbackAdapter {
            val inflate = inflater.inflate(R.layout.bottom_sheet_overlays_list, viewGroup, false)
            val linearLayout = inflate as LinearLayout
            var i = R.id.overlays_recycler_view
            val recyclerView = zb.b_2.n(R.id.overlays_recycler_view, inflate) as RecyclerView?
            if (recyclerView != null) {
                i = R.id.overlays_title
                val titleView = zb.b_2.n(R.id.overlays_title, inflate) as TextView?
                if (titleView != null) {
                    i = R.id.refresh
                    val refreshView = zb.b_2.n(R.id.refresh, inflate) as AppCompatImageView?
                    if (refreshView != null) {
                        i = R.id.search_view
                        val searchView = zb.b_2.n(R.id.search_view, inflate) as SearchView?
                        if (searchView != null) {
                            return AdCallbackAdapter(
                                linearLayout, recyclerView, titleView, refreshView, searchView, 14, false
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(i)
                )
            )
        }

        /**
         * Builds the empty reply that the kind 7 callbacks queue in place of a real response; it
         * only sets one field through J before building.
         */
        @JvmStatic
        fun createEmptyProto(): l8_2 {
            val builder: m11 = l8_2.Y()
            builder.e()
            l8_2.J(builder.y as l8_2, 32768L)
            return builder.c() as l8_2
        }

        /**
         * Builds the flag request body. The package name is added only when flag b is on. A
         * JSONException is swallowed, so the object is returned with whatever fields were added
         * before the failure.
         */
        @JvmStatic
        fun buildRequestJson(context: Context, versionInfo: VersionInfoParcel): JSONObject {
            val json = JSONObject()
            try {
                if (yf_2.b.o() as Boolean) {
                    json.put("package_name", context.packageName)
                }
                json.put("js", versionInfo.x)
                json.put("mf", yf_2.c.o())
                json.put("cl", "697668803")
                json.put("rapid_rc", "dev")
                json.put("rapid_rollup", "HEAD")
                json.put("admob_module_version", 12451000)
                json.put("dynamite_local_version", 244410203)
                json.put(
                    "dynamite_version",
                    ea.c_2.d(context, "com.google.android.gms.ads.dynamite", false)
                )
                json.put("container_version", 12451000)
            } catch (e: JSONException) {
            }
            return json
        }
    }
}
