/*
 * TypedHolder pairs one untyped target with an integer kind, and each method casts that target to
 * the single type it needs, so a method only works on an instance whose kind stored that type. The
 * secondary constructors choose both the target and the kind, and the Int constructor picks a
 * starting target for a few kinds. The interfaces cover byte-stream reading, image-loader
 * factories, WebView support-library boundaries, content-info building and coroutine flow sources.
 * Other methods read caption descriptors from transport streams, build trace protos, handle crash
 * reports and settings, and set up audio attributes, ad requests and views. Nothing checks kind
 * before casting, so a wrong pairing surfaces as a ClassCastException.
 */
package app.holder

import adapters.ContinuationAdapter
import adrequest.AdRequestData
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21
import boundary.BoundaryReflection
import com.google.android.exoplayer2.util.ParsableByteArray as ByteParser
import codec.SeiReader
import collect.ArrayFixedList
import collect.FixedList
import collect.FixedListIterator
import com.ixvinix.overlay.view.overlay.ToggleView
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.bl0
import com.google.android.gms.internal.ads.e5_2
import com.google.android.gms.internal.ads.o5_2
import com.google.android.gms.internal.ads.we_2
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import concurrency.TaskQueue
import crash.CommonUtils
import crash.CrashController
import crash.TaskUtils
import crash.UncaughtExceptionTask
import files.FileStore
import flow.Collector
import flow.Source
import flowimpl.CheckedSink
import app.player.TrackFormatBuilder as FormatBuilder
import app.player.TrackFormat as MediaFormat
import imageheader.ByteStreamReader
import inject.ValueProvider
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import layout.InsetPadding
import loader.DelegateFactory
import loader.DelegatingLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceLoader
import loader.UriFetcherFactory
import loader.UriModelLoader
import webprovider.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONObject
import perfproto.TraceMetricBuilder
import perfproto.TraceMetricProto
import requests.ManagerFragment
import requests.TreeNode
import com.google.android.exoplayer2.extractor.ts.PassthroughSectionPayloadReader as PassthroughSectionReader
import stream.EsInfo
import text.TextCharsets
import tracking.TrackedSession
import userdata.UserDataReader
import viewcompat.ContentInfoApi
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoHolder
import app.insets.ViewInsetsListener as InsetsListener
import app.insets.ViewInsets as WindowInsetsHolder
import webprovider.ProviderFactory
import wrappers.CompatWrapper

/**
 * Holds one target object; [kind] tells which of the implemented roles the target serves.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
open class TypedHolder(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : ValueProvider, InsetsListener, LoaderFactory, UriFetcherFactory,
    com.google.android.gms.common.internal.e_2, ByteStreamReader, com.bumptech.glide.load.data.g_2,
    ContentInfoBuilder, bl0, Source, ProviderFactory, TreeNode {

    /**
     * The image view becomes the target under kind 14; the toggle view argument is not stored.
     */
    constructor(view: ToggleView, imageView: AppCompatImageView) : this(imageView, 14)

    /**
     * Points at a settings JSON file inside the store's files directory under kind 20;
     * readCachedSettings later opens this path.
     */
    constructor(fileStore: FileStore) : this(File(fileStore.filesDir as File, "com.crashlytics.settings.json"), 20)

    /**
     * The target is a SeiReader built from the text field, stored under kind 3.
     */
    constructor(text: EditText) : this(SeiReader(text), 3)

    /**
     * Sets the starting target from the kind: kinds 1, 9, 12 and 25 get their own object, kind 8
     * keeps null, and every other kind gets ArrayFixedList.EMPTY.
     */
    constructor(kind: Int) : this(null as Any?, kind) {
        when (kind) {
            1 -> target = CompatWrapper(3)
            // Kind 8 starts without a target.
            8 -> {}
            9 -> target = DelegateFactory(7)
            12 -> {
                val request = AdRequestData()
                target = request
                // The fixed test-device entry added here is the one storeAdMobExtras removes when
                // the emulator flag is set.
                request.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            25 -> target = AudioAttributes.Builder()
            else -> {
                val emptyIterator: FixedListIterator = FixedList.EMPTY_ITERATOR
                target = ArrayFixedList.EMPTY
            }
        }
    }

    /**
     * Kind 27 stores the suspend block that invokeSuspend runs against each collector.
     */
    constructor(block: suspend (Collector) -> Unit) : this(block, 27)

    /**
     * Kind 21 holds the ContentInfo builder that buildContentInfo, applyExtras, setUri and
     * setFlags cast back.
     */
    constructor(data: ClipData, source: Int) : this(ContentInfoApi.create(data, source), 21)

    fun toMediaUsage(): TypedHolder =
        apply { setMediaUsage() }

    /**
     * Does nothing when the target is null. A view that is in edit mode or is a text editor takes
     * focus itself. Otherwise the tree's current focus is used, and when nothing has focus the
     * content view is used.
     */
    fun requestViewFocus() {
        val root = target as View? ?: return
        val focused = if (root.isInEditMode || root.onCheckIsTextEditor()) {
            root.also { it.requestFocus() }
        } else {
            root.rootView.findFocus()
        } ?: root.rootView.findViewById<View>(android.R.id.content)
        // The runnable is posted only while the chosen view's window has focus, so it runs later
        // on that view's message queue.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(com.google.android.material.bottomappbar.a_2(2, focused))
        }
    }

    @Throws(IOException::class)
    override fun skipBytes(bytes: Long): Long {
        // A negative count skips nothing and returns 0 at once.
        if (bytes < 0) return 0
        var remaining = bytes
        while (remaining > 0) {
            val asStream = target as InputStream
            val skipped = asStream.skip(remaining)
            // When skip makes progress, the loop keeps skipping. Example: asking for 10 when skip
            // returns 4 leaves 6 to go.
            if (skipped > 0) {
                remaining -= skipped
                continue
            }
            // When skip returns 0, reading one byte tells a stalled stream apart from one at its
            // end. A -1 stops the loop, so the return value counts only the bytes actually passed.
            if (asStream.read() == -1) break
            remaining--
        }
        return bytes - remaining
    }

    override fun b() {
        // Nothing to release.
    }

    override fun buildContentInfo(): ContentInfoHolder {
        val builder = target as ContentInfo.Builder
        return ContentInfoHolder(CompatWrapper(builder.build()))
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface =
        BoundaryReflection.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface

    override fun getSupportedFeatures2(): Array<String> =
        (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    override fun applyExtras(bundle: Bundle) {
        val builder = target as ContentInfo.Builder
        ContentInfoApi.setExtras(builder, bundle)
    }

    @Throws(IOException::class)
    override fun readShort(): Short {
        val asStream = target as InputStream
        val b = asStream.read()
        // One byte is read and returned as a value from 0 to 255. End of stream throws
        // EndOfFileException instead of returning -1.
        if (b == -1) {
            throw ByteStreamReader.EndOfFileException()
        }
        return b.toShort()
    }

    override fun g(metric: Int, startedAt: Long) {
        (target as TrackedSession).reporter.reportLatency(metric, System.currentTimeMillis() - startedAt)
    }

    /**
     * The held instance (kind 4) or the package name of the context held by the wrapped holder
     * (every other kind).
     */
    override fun get(): Any? {
        // Kind 4 returns the stored object as it is. Every other kind expects the target to be
        // another TypedHolder wrapping a Context and returns that context's package name.
        if (kind == 4) {
            return target
        }
        return ((target as TypedHolder).target as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface =
        BoundaryReflection.castToSuppLibClass(
            DropDataContentProviderBoundaryInterface::class.java,
            (target as webprovider.DropDataSource).dropDataProvider
        ) as DropDataContentProviderBoundaryInterface

    override fun getStatics(): StaticsBoundaryInterface =
        BoundaryReflection.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface

    /**
     * Each URI gets a fetcher built on the held ContentResolver; UriModelLoader, created in
     * buildModelLoader's default branch, receives this holder as its factory.
     */
    override fun createDataFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        val contentResolver = target as ContentResolver
        return com.bumptech.glide.load.data.a_2(contentResolver, uri, 0)
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int =
        (readShort().toInt() shl 8) or readShort().toInt()

    override fun j(): Any {
        val asByteBuffer = target as ByteBuffer
        (asByteBuffer as Buffer).position(0)
        return asByteBuffer
    }

    override suspend fun invokeSuspend(collector: Collector) {
        val state = coroutineContext
        // The collector is wrapped with the current coroutine context before the stored block
        // runs. The finally block releases the wrapper even when the block throws or is cancelled.
        val state1 = CheckedSink(collector, state)
        val block = target as suspend (Collector) -> Unit
        try {
            block(state1)
        } finally {
            state1.release()
        }
    }

    @Throws(IOException::class)
    override fun readFully(maxSize: Int, scratch: ByteArray): Int {
        var totalRead = 0
        var lastRead = 0
        // Keeps reading into scratch at offset totalRead until maxSize bytes are filled or the
        // stream ends. Example: maxSize 8, reads of 5 and then -1 return 5.
        while (totalRead < maxSize) {
            val asStream = target as InputStream
            lastRead = asStream.read(scratch, totalRead, maxSize - totalRead)
            if (lastRead == -1) break
            totalRead += lastRead
        }
        // Only a stream already at its end before any byte arrives throws; a short read still
        // returns its count.
        if (totalRead == 0 && lastRead == -1) {
            throw ByteStreamReader.EndOfFileException()
        }
        return totalRead
    }

    override fun setUri(uri: Uri) {
        val builder = target as ContentInfo.Builder
        ContentInfoApi.setLinkUri(builder, uri)
    }

    override fun setFlags(flags: Int) {
        val builder = target as ContentInfo.Builder
        ContentInfoApi.setFlags(builder, flags)
    }

    fun storeAdMobExtras(bundle: Bundle) {
        val asRequest = target as AdRequestData
        val adapterClassName = AdMobAdapter::class.java.name
        // Extras are stored under the adapter's class name as the key.
        asRequest.networkExtras.putBundle(adapterClassName, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            // Setting the _emulatorLiveAds flag removes the test-device entry that the kind-12
            // constructor added.
            asRequest.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    fun buildAudioAttributes(): AudioAttributesImpl {
        val builder = target as AudioAttributes.Builder
        // The builder's current settings, including any usage set by setMediaUsage, are frozen
        // into an API 21 attributes wrapper.
        return AudioAttributesImplApi21().apply { mAudioAttributes = builder.build() }
    }

    /**
     * Elapsed time is the wall clock minus startedAt. Example: startedAt 1000 and now 1250 report
     * 250 along with the byte count and HTTP method. The latency reporter in g uses the same
     * subtraction.
     */
    override fun q(httpMethod: String, startedAt: Long, inputBytes: Int) {
        (target as TrackedSession).reporter.reportEvent(inputBytes, System.currentTimeMillis() - startedAt, null, null, httpMethod)
    }

    fun toProto(): TraceMetricProto {
        val trace = target as Trace
        val b: TraceMetricBuilder = TraceMetricProto.newBuilder()
        b.setName(trace.I)
        b.setClientStartTime(trace.P.x)
        b.setDuration(trace.P.b(trace.Q))
        // Each counter adds its name and current value.
        for (counter in trace.J.values as Collection<Counter>) {
            b.putCounter(counter.x, counter.y.get())
        }
        val children = trace.M as ArrayList<Trace>
        if (children.isNotEmpty()) {
            for (child in children) {
                // Child traces are converted by wrapping each one in a new kind-6 holder and
                // recursing, so nested traces become nested subtraces.
                b.addSubtrace(TypedHolder(child, 6).toProto())
            }
        }
        val attributes = trace.attributes
        // copyOnWrite must run before the builder's instance is changed directly, and the session
        // step repeats it for the same reason.
        b.copyOnWrite()
        TraceMetricProto.customAttributes(b.instance as TraceMetricProto).putAll(attributes)
        // The session list is copied while holding its lock, so null entries are dropped and later
        // changes to the list cannot affect the result.
        val perfSessions: List<PerfSession> = synchronized(trace.L) {
            val validPerfSession = ArrayList<PerfSession>()
            for (perfSession in trace.L as List<PerfSession?>) {
                if (perfSession != null) {
                    validPerfSession.add(perfSession)
                }
            }
            Collections.unmodifiableList(validPerfSession)
        }
        val sessionInfoArray = PerfSession.b(perfSessions)
        if (sessionInfoArray != null) {
            val sessionInfoList = Arrays.asList(*sessionInfoArray)
            b.copyOnWrite()
            TraceMetricProto.addAllPerfSessions(b.instance as TraceMetricProto, sessionInfoList)
        }
        return b.build() as TraceMetricProto
    }

    override fun buildModelLoader(registry: LoaderRegistry): Loader {
        return when (kind) {
            // Kind 9 delegates to the DelegateFactory set by the Int constructor. Kind 10 wraps
            // Resources around a Uri-to-InputStream loader from the registry. Every other kind
            // uses this holder as a URI fetcher factory.
            9 -> DelegatingLoader(target as DelegateFactory, 1)
            10 -> {
                val b = registry.build(Uri::class.java, InputStream::class.java)
                ResourceLoader(target as Resources, b)
            }
            else -> UriModelLoader(this)
        }
    }

    fun createPayloadReader(streamType: Int, esInfo: EsInfo): PayloadReader? {
        // Stream type 2 gets a PES reader with caption formats parsed from the descriptors. Types
        // 16, 27, 36 and 128 also parse captions, and the remaining types use only the language or
        // subtitle info. Unlisted types return null.
        if (streamType == 2) {
            return PesReader(H262Reader(UserDataReader(parseCaptionServices(esInfo))))
        }
        val language = esInfo.language as String?
        return when (streamType) {
            3, 4 -> PesReader(MpegAudioReader(language))
            15 -> PesReader(AdtsReader(language, false))
            16 -> PesReader(H263Reader(UserDataReader(parseCaptionServices(esInfo))))
            17 -> PesReader(LatmReader(language))
            21 -> PesReader(e5_2(3))
            27 -> PesReader(H264Reader(SeiReader(parseCaptionServices(esInfo)), false, false))
            36 -> PesReader(o5_2(SeiReader(parseCaptionServices(esInfo))))
            89 -> PesReader(e5_2(esInfo.dvbSubtitleInfos as List<Any?>?, 2))
            128 -> PesReader(H262Reader(UserDataReader(parseCaptionServices(esInfo))))
            129, 135 -> PesReader(DolbyReader(language, 0))
            134 -> SectionReader(PassthroughSectionReader("application/x-scte35"))
            138 -> PesReader(DtsReader(language))
            172 -> PesReader(DolbyReader(language, 1))
            257 -> SectionReader(PassthroughSectionReader("application/vnd.dvb.ait"))
            else -> null
        }
    }

    fun parseCaptionServices(mediaTime: EsInfo): List<MediaFormat> {
        val mediaPresentationTimeUs = ByteParser(mediaTime.descriptorBytes as ByteArray)
        // With no matching descriptor, the list held as target is returned unchanged, so callers
        // get the default caption formats.
        var items: List<MediaFormat> = target as List<MediaFormat>
        while (mediaPresentationTimeUs.bytesLeft() > 0) {
            val i = mediaPresentationTimeUs.readUnsignedByte()
            val descriptorLength = mediaPresentationTimeUs.readUnsignedByte()
            // Each descriptor is a tag byte, a length byte and then a body. The end offset lets
            // the setPosition call below skip unknown tags and any unread body bytes. Example:
            // position 2 and length 10 give an end of 12.
            val descriptorEnd = mediaPresentationTimeUs.position + descriptorLength
            if (i == 134) {
                val services = ArrayList<MediaFormat>()
                items = services
                // Only the low 5 bits count services. Example: byte 0x23 gives 3 entries, and a
                // matching tag replaces the default list even when the count is 0.
                val serviceCount = mediaPresentationTimeUs.readUnsignedByte() and 31
                for (k in 0 until serviceCount) {
                    val language = mediaPresentationTimeUs.readString(3, TextCharsets.DEFAULT)
                    val q = mediaPresentationTimeUs.readUnsignedByte()
                    // The top bit picks 708 or 608. Example: 0x85 gives 708 with channel 5, and
                    // 0x05 gives 608 with channel 1.
                    val isDigital = (q and 128) != 0
                    val parseFlags: Int
                    val mimeType: String
                    if (isDigital) {
                        mimeType = "application/cea-708"
                        parseFlags = q and 63
                    } else {
                        mimeType = "application/cea-608"
                        parseFlags = 1
                    }
                    val alignedAndCaption = mediaPresentationTimeUs.readUnsignedByte().toByte()
                    mediaPresentationTimeUs.skipBytes(1)
                    var initializationData: List<ByteArray>? = null
                    if (isDigital) {
                        // For 708 services, bit 64 of the next byte becomes one byte of
                        // initialization data, 1 or 0. A 608 service has no initialization data.
                        initializationData = Collections.singletonList((if ((alignedAndCaption.toInt() and 64) != 0) byteArrayOf(1) else byteArrayOf(0)))
                    }
                    val formatBuilder = FormatBuilder()
                    formatBuilder.sampleMimeType = mimeType
                    formatBuilder.language = language
                    formatBuilder.accessibilityChannel = parseFlags
                    formatBuilder.initializationData = initializationData
                    services.add(MediaFormat(formatBuilder))
                }
            }
            mediaPresentationTimeUs.setPosition(descriptorEnd)
        }
        return items
    }

    fun hideKeyboard() {
        // A null target hides nothing; otherwise the keyboard is closed for the view's window
        // token.
        val rootView = target as View?
        rootView?.let {
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }
    }

    override fun onApplyInsets(
        v: View,
        insets: WindowInsetsHolder,
    ): WindowInsetsHolder {
        // Top, left and right insets are copied into the padding before it is reapplied, and the
        // bottom is not touched. The same insets object is returned, unchanged.
        val initialPadding = insets.top()
        val padding = target as InsetPadding
        padding.insetTop = initialPadding
        padding.insetLeft = insets.left()
        padding.insetRight = insets.right()
        padding.updatePadding()
        return insets
    }

    fun handleUncaughtException(
        settingsDataProvider: we_2,
        thread: Thread,
        ex: Throwable,
    ) {
        val controller = target as CrashController
        // Locking on the controller makes concurrent uncaught exceptions wait for each other's
        // handling.
        synchronized(controller) {
            ex.toString()
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            val currentTimeMillis = System.currentTimeMillis()
            val boundedExecutor: TaskQueue = controller.workers.commonQueue
            val exceptionTask = UncaughtExceptionTask(controller, currentTimeMillis, ex, thread, settingsDataProvider)
            // The task is chained onto the queue's tail under its lock, so it runs after every
            // previously queued task, and the new tail is what gets awaited.
            val task = synchronized(boundedExecutor.lock) {
                boundedExecutor.tail = boundedExecutor.tail.continueWithTask(
                    boundedExecutor.executor,
                    ContinuationAdapter(exceptionTask, 16)
                )
                boundedExecutor.tail
            }
            // Both failure paths only log, so this method never throws a failure of the crash task
            // to its caller.
            try {
                TaskUtils.await(task)
            } catch (timeoutException: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (exception: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception)
            }
        }
    }

    fun readCachedSettings(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", 3)
        var fileInputStream: FileInputStream? = null
        var cachedSettings: JSONObject? = null
        try {
            val settingsFile = target as File
            // A missing file returns null without opening a stream, and the finally block still
            // runs on that path.
            if (!settingsFile.exists()) {
                Log.isLoggable("FirebaseCrashlytics", 2)
                return null
            }
            fileInputStream = FileInputStream(settingsFile)
            // Any read or JSON parse error is logged and leaves the result null, so callers cannot
            // tell a corrupt file from a missing one.
            cachedSettings = JSONObject(CommonUtils.streamToString(fileInputStream))
        } catch (exception: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception)
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
        return cachedSettings
    }

    /**
     * Needs the AudioAttributes.Builder target that kind 25 creates. It returns this holder so
     * calls can be chained, as toMediaUsage does.
     */
    fun setMediaUsage(): TypedHolder {
        val builder = target as AudioAttributes.Builder
        builder.setUsage(AudioAttributes.USAGE_MEDIA)
        return this
    }

    override fun toString(): String {
        // Kind 29 adds the held fragment to the default description; every other kind uses the
        // default alone.
        if (kind == 29) {
            return super.toString() + "{fragment=" + (target as ManagerFragment) + "}"
        }
        return super.toString()
    }

    companion object {

        /**
         * Kind 0, like any kind the Int constructor does not list, starts with
         * ArrayFixedList.EMPTY as its target.
         */
        const val DEFAULT_KIND = 0
    }
}
