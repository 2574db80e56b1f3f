package lang;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy value (lazy { }) under the name these callers use: the first getValue runs the initializer,
 * once, and later calls return the same value.
 */
public class Lazy implements kotlin.Lazy {
    private final kotlin.Lazy target;

    public Lazy(Function0 initializer) {
        this.target = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return target.getValue();
    }

    @Override
    public boolean isInitialized() {
        return target.isInitialized();
    }
}
