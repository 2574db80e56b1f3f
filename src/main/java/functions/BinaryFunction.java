package functions;

/**
 * Kotlin's Function2 under the name the compiled suspend lambdas implement.
 */
public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
