package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' FlowCollector under the name these flows emit into. */
interface Collector : FlowCollector<Any?>

/**
 * A cold flow built from a block (kotlinx.coroutines' SafeFlow) whose body is invokeSuspend: collect hands each
 * collector on to it.
 */
interface Source : Flow<Any?> {
    suspend fun invokeSuspend(collector: Collector)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        invokeSuspend(collector as? Collector ?: object : Collector {
            override suspend fun emit(value: Any?) = collector.emit(value)
        })
    }
}
