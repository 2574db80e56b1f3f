package app.function;

/**
 * androidx.core's Consumer under the name these callers use.
 */
public interface ResultConsumer extends androidx.core.util.Consumer<Object> {
}
