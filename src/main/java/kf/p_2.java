package kf;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 with invoke under the name g, as the compiled suspend lambdas implement it.
 */
public interface p_2 extends Function2<Object, Object, Object> {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
