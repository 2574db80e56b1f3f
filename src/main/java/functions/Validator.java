package functions;

/**
 * Kotlin's Function1 as a check: invoke answers whether the value passes.
 */
public interface Validator extends kotlin.jvm.functions.Function1<Object, Object> {
}
