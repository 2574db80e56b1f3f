package flowimpl

import flow.Collector
import kotlin.coroutines.CoroutineContext

/**
 * The collector a flow block emits into (kotlinx.coroutines' SafeCollector): it hands each value on to the
 * downstream collector, for the context the collection started in. release ends its use.
 */
class CheckedSink(private val collector: Collector, val collectContext: CoroutineContext) : Collector {

    override suspend fun emit(value: Any?) = collector.emit(value)

    fun release() {
    }
}
