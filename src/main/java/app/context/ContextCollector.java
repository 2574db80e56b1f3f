/*
 * Fold callback that copies each context element into a caller-supplied array, advancing a shared
 * counter so successive calls fill consecutive slots.
 */
package app.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.IntRef;
import runtime.Intrinsics;
import runtime.Lambda;

import kotlin.Unit;

public final class ContextCollector extends Lambda implements Function2 {
    public final CoroutineContext[] $array;
    public final IntRef $index;

    public ContextCollector(CoroutineContext[] coroutineContextArr, IntRef intRef) {
        super(2);
        this.$array = coroutineContextArr;
        this.$index = intRef;
    }

    // Stores each element at the next free index of the array.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is a Unit accumulator that is only null-checked, so the fold carries
        // no value between calls.
        Unit unit = (Unit) obj;
        Element element = (Element) obj2;
        Intrinsics.checkNotNullParameter("<anonymous parameter 0>", unit);
        Intrinsics.checkNotNullParameter("element", element);
        // The slot is read before the counter advances, so the caller's IntRef ends at the number
        // of elements written. The array must have room for every element, or the store throws
        // ArrayIndexOutOfBoundsException.
        int i = this.$index.element;
        this.$index.element = i + 1;
        this.$array[i] = element;
        return Unit.INSTANCE;
    }
}
