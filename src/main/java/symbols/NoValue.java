package symbols;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * kotlinx.coroutines' marker for "no value yet" in flow operators (NULL), under the name these callers use.
 */
public final class NoValue {
    public static final Object EMPTY = NullSurrogateKt.NULL;

    private NoValue() {
    }
}
