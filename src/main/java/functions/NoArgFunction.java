package functions;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 with invoke under the name get.
 */
public interface NoArgFunction extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
