package fn;

/**
 * Kotlin's Function2 under the name these callers use.
 */
public interface Func2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
