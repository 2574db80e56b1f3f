package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' FlowCollector under the name these flows collect into. */
interface DataCollector : FlowCollector<Any?>

/**
 * A cold flow (kotlinx.coroutines' AbstractFlow) whose body is collectTo: collect hands each collector on to it.
 */
interface DataFlow : Flow<Any?> {
    suspend fun collectTo(collector: DataCollector)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collectTo(collector as? DataCollector ?: object : DataCollector {
            override suspend fun emit(value: Any?) = collector.emit(value)
        })
    }
}
