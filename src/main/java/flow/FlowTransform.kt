package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import symbols.NoValue

/**
 * Mode 0 passes a value on only when it is not equivalent to the previous one;
 * mode 1 drops values while the predicate holds and passes on everything after the first miss.
 */
class FlowTransform : FlowCollector<Any?> {
    constructor(source: Any, state: Ref.ObjectRef<Any?>, nextCollector: FlowCollector<Any?>) {
        this.source = source;
        this.state = state;
        this.nextCollector = nextCollector;
    }

    /**
     * This constructor selects mode 1. The first constructor leaves mode at 0.
     */
    constructor(flag: Ref.BooleanRef, nextCollector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        this.mode = 1;
        this.flag = flag;
        this.nextCollector = nextCollector;
        this.predicate = predicate;
    }

    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            val prevValue = state!!.element;
            // EMPTY marks that nothing has passed yet, so the first value is always emitted.
            if ((prevValue === NoValue.EMPTY) || !OverlaysFragment.areEquivalent.invoke(prevValue, value)) {
                state!!.element = value;
                nextCollector.emit(value);
            }
        } else {
            // Once set, the flag stays true and the predicate is never called again.
            if (flag!!.element) {
                nextCollector.emit(value);
            } else if (!predicate!!(value)) {
                flag!!.element = true;
                nextCollector.emit(value);
            }
        }
    }

    private var nextCollector: FlowCollector<Any?>;
    private var predicate: (suspend (Any?) -> Boolean)? = null;
    private var flag: Ref.BooleanRef? = null;
    private var state: Ref.ObjectRef<Any?>? = null;
    private var source: Any? = null;
    private var mode = 0;
}
