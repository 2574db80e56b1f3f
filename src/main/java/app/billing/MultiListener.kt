/*
 * Implements four unrelated callbacks in one class: stack trace trimming, flow collection with a
 * failure handler, inset dispatch for a ViewPager, and Play Billing setup. Behaviour depends on
 * what the constructor stored in x and y. Each constructor fills x and y with the objects that one
 * of these methods later casts back. An instance therefore works through the method that matches
 * how it was built, and the casts in the other methods would not hold.
 */
package app.billing

import android.graphics.Rect
import android.media.MediaCodec
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.insets.InsetsDispatcher
import app.insets.ViewInsets
import app.insets.ViewInsetsListener
import callbacks.ProductDetailsCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Builder
import com.google.android.gms.internal.ads.fq
import com.google.android.gms.internal.play_billing.m2_2
import dispatch.PostedEvent
import com.google.android.exoplayer2.decoder.DecoderCounters as EventCounters
import flow.DataCollector
import flow.DataFlow
import flow.FlowUtils
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.min
import stacktrace.StackTraceFilter
import trimming.DefaultTrimFilter

class MultiListener :
    StackTraceFilter,
    ViewInsetsListener,
    DataFlow, BillingClientStateListener {

    @JvmField
    val x: Any?

    @JvmField
    val y: Any?

    constructor(`object`: Any?, innerData: Any?) {
        // This is the generic pairing. collectTo needs x to be a DataFlow and y a suspend
        // (DataCollector, Throwable) handler, while notifyPosted needs x to be a Handler or null.
        this.x = `object`
        this.y = innerData
    }

    /**
     * x keeps the filter array for trim, and y keeps the DefaultTrimFilter that is applied last.
     */
    constructor(vararg filters: StackTraceFilter) {
        this.x = filters
        this.y = DefaultTrimFilter()
    }

    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        this.x = cryptoInfo
        this.y = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    constructor(billing: fq, products: ArrayList<*>, list: ArrayList<*>) {
        this.y = billing
        this.x = products
    }

    /**
     * For onApplyInsets, y is the pager whose children receive insets. x is a scratch Rect that is
     * overwritten on every call.
     */
    constructor(viewPager: ViewPager) {
        this.y = viewPager
        this.x = Rect()
    }

    /**
     * Traces of up to 1024 frames come back untouched. A longer trace goes through the first
     * filter in x, and if the result still exceeds 1024 frames, y's DefaultTrimFilter trims it.
     * For example, with 3000 frames where the filter returns 1500, the default filter handles
     * those 1500; if the filter returned 800, those 800 are returned as is.
     */
    override fun trim(element: Array<StackTraceElement>): Array<StackTraceElement> {
        if (element.size <= 1024) return element
        val filters = x as Array<out StackTraceFilter>
        var rv = element
        for (i in 0 until 1) {
            val f = filters[i]
            if (rv.size <= 1024) break
            rv = f.trim(element)
        }
        return if (rv.size > 1024) (y as DefaultTrimFilter).trim(rv) else rv
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collectTo(collector: DataCollector) {
        // The value from collectSafely is treated as an optional Throwable, and only a non-null
        // one is passed to y.
        val result = FlowUtils.collectSafely(x as DataFlow, collector) as Throwable?
        if (result != null) {
            // the stored action handles the failure of the upstream flow
            (y as suspend (DataCollector, Throwable) -> Unit).invoke(collector, result)
        }
    }

    /**
     * The pager applies the insets first, and consumed insets are returned as they are. Otherwise
     * every child gets the same insets, and the result keeps, per side, the smallest value the
     * pager or any child left. For example, pager left 48 with children returning 0 and 48 gives
     * left 0.
     */
    override fun onApplyInsets(view: View, insets: ViewInsets): ViewInsets {
        val insetSides = InsetsDispatcher.applyToView(view, insets)
        if (insetSides.impl.isConsumed()) return insetSides

        val systemInsets = insetSides.left()
        val lowestInsets = x as Rect
        lowestInsets.left = systemInsets
        lowestInsets.top = insetSides.top()
        lowestInsets.right = insetSides.right()
        lowestInsets.bottom = insetSides.bottom()

        val viewRoot: ViewGroup = y as ViewPager
        for (i in 0 until viewRoot.childCount) {
            val childInsets = InsetsDispatcher.dispatchToChild(viewRoot.getChildAt(i), insetSides)
            lowestInsets.left = min(childInsets.left(), lowestInsets.left)
            lowestInsets.top = min(childInsets.top(), lowestInsets.top)
            lowestInsets.right = min(childInsets.right(), lowestInsets.right)
            lowestInsets.bottom = min(childInsets.bottom(), lowestInsets.bottom)
        }

        return insetSides.replace(
            lowestInsets.left,
            lowestInsets.top,
            lowestInsets.right,
            lowestInsets.bottom
        )
    }

    /**
     * The event carries this object, the counters and 1. It is posted only when x holds a Handler.
     */
    fun notifyPosted(n: EventCounters) {
        synchronized(n) {}
        val handler = x as Handler?
        handler?.post(PostedEvent(this, n, 1))
    }


    /**
     * The flag g is cleared first, so it ends up true only for response code 0
     * (BillingResponseCode.OK), which also triggers the product query. Code 3
     * (BILLING_UNAVAILABLE) and every other code call fq.a instead.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Sends one asynchronous product details request for the list in x through the
        // BillingClient cast from type.h. An empty list sends nothing.
        fun queryProducts(type: fq) {
            val productList = x as ArrayList<QueryProductDetailsParams.Product>

            if (productList.isNotEmpty()) {
                val params = Builder(0)
                if (productList.isEmpty()) {
                    throw IllegalArgumentException("Product list cannot be empty.")
                }
                // get product type
                val types = HashSet<String>()
                // Distinct values are gathered with "play_pass_subs" left out. Such products can
                // therefore sit beside any single other type without tripping the check below.
                for (product in productList) {
                    if (!"play_pass_subs".equals(product.b)) {
                        types.add(product.b)
                    }
                }

                // check if there are multiple types.
                if (types.size > 1) {
                    throw IllegalArgumentException(
                        "All products should be of the same product type."
                    )
                }
                params.a = m2_2.q(productList)

                (type.h as BillingClient).queryProductDetailsAsync(
                    QueryProductDetailsParams(params),
                    ProductDetailsCallback(type, "inapp", productList, 5)
                )
            }
        }

        val wow = y as fq

        wow.g = false

        val list = billingResult.responseCode

        when (list) {
            0 -> {
                wow.g = true
                queryProducts(wow)

            }
            3 -> {
                fq.a(wow)
            }
            else -> {
                fq.a(wow)
            }
        }

    }

}
