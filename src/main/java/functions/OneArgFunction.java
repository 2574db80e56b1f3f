package functions;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 with invoke under the name accept.
 */
public interface OneArgFunction extends Function1<Object, Object> {
    Object accept(Object p1);

    @Override
    default Object invoke(Object p1) {
        return accept(p1);
    }
}
