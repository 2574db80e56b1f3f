package androidx.slidingpanelayout.widget

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector whose kind picks its job:
 * 2: hands each value on to [downstream] and records in [failure] anything the downstream throws
 * before rethrowing it, so the caller can tell the downstream's failures from the upstream's
 * (see flow.FlowUtils.collectSafely).
 */
class c_2(
    private val downstream: FlowCollector<Any?>,
    private val failure: Ref.ObjectRef<Throwable?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            failure.element = e
            throw e
        }
    }
}
