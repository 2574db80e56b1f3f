package app.functions;

/**
 * Kotlin's Function2 under the name the compiled suspend lambdas implement.
 */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
