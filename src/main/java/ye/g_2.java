package ye;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy value under the name these callers use, with getValue as a: see lang.Lazy.
 */
public final class g_2 extends lang.Lazy {

    public g_2(Function0 initializer) {
        super(initializer);
    }

    public Object a() {
        return getValue();
    }
}
