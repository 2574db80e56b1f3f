package unit;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name these callers read it from.
 */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
