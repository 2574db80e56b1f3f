package kf;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 with invoke under the name h.
 */
public interface l_2 extends Function1<Object, Object> {
    Object h(Object p1);

    @Override
    default Object invoke(Object p1) {
        return h(p1);
    }
}
