package androidx.slidingpanelayout.widget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * A collector whose kind picks its job:
 * 3: keeps the first value in result and stops the collection, with itself as the abort's owner
 * (see flow.FlowUtils.first).
 */
public final class a_2 implements FlowCollector<Object> {
    public final Ref.ObjectRef<Object> result;
    public final int kind;

    public a_2(Ref.ObjectRef<Object> result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        result.element = value;
        throw new AbortFlowException(this);
    }
}
