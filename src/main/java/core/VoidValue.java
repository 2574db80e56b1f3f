package core;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name these callers read it from.
 */
public final class VoidValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidValue() {
    }
}
