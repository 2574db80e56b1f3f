/*
 * Provides two suspend helpers for consuming flows. first collects a flow into a holder that
 * starts as NoValue.EMPTY and fails with NoSuchElementException if the holder is still EMPTY
 * afterwards. An AbortFlowException is swallowed only when its owner is that same collector.
 * collectSafely runs a flow through a wrapper around the downstream collector and returns the
 * caught throwable, or null when collection completes. It rethrows exceptions equal to the one
 * held in originalException, or to the surrounding job's cancellation cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package flow

import androidx.slidingpanelayout.widget.a_2
import androidx.slidingpanelayout.widget.c_2
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import playcore.PlayCoreLogger
import symbols.NoValue

object FlowUtils {
    val PENDING_TOKEN: PlayCoreLogger = PlayCoreLogger("PENDING", 6, false);
    val NONE_TOKEN: PlayCoreLogger = PlayCoreLogger("NONE", 6, false);

    suspend fun first(flow: Flow<Any?>): Any? {
        val resultRef = Ref.ObjectRef<Any?>();
        // EMPTY works as a sentinel, so a flow whose first value is null still differs from a flow
        // that emitted nothing.
        resultRef.element = NoValue.EMPTY;
        val collector = a_2(resultRef, 3);

        try {
            flow.collect(collector);
        } catch (t: AbortFlowException) {
            // Only the abort raised by this collector ends the collection normally
            if (t.owner !== collector) {
                throw t;
            }
        }
        val result: Any? = resultRef.element;
        if (result === NoValue.EMPTY) {
            throw NoSuchElementException("Expected at least one element");
        }
        return result;
    }

    suspend fun collectSafely(flow: Flow<Any?>, downstream: FlowCollector<Any?>): Throwable? {
        val originalException = Ref.ObjectRef<Throwable?>();
        try {
            val collector = c_2(downstream, originalException, 2);
            flow.collect(collector);
        } catch (e: Throwable) {
            val fromDownstream = originalException.element;
            if (fromDownstream != null && fromDownstream == e) {
                throw e;
            }
            val parent: Job? = coroutineContext[Job];
            if (parent != null) {
                val job = parent as JobSupport;
                if (job.isCancelled && job.getCancellationException() == e) {
                    throw e;
                }
            }
            if (fromDownstream == null) {
                return e;
            }
            // When both exist, a cancellation is added as suppressed to the stored exception,
            // which is thrown. Otherwise the caught exception is thrown and carries the stored
            // one.
            if (e is CancellationException) {
                fromDownstream.addSuppressed(e);
                throw fromDownstream;
            }
            e.addSuppressed(fromDownstream);
            throw e;
        }
        return null;
    }
}
