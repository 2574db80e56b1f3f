package ye;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name the compiled suspend lambdas read it from.
 */
public final class i_2 {
    public static final Unit a = Unit.INSTANCE;

    private i_2() {
    }
}
