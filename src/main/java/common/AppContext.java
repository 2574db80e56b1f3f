package common;

import android.content.Context;

/**
 * The application context under the name these callers use: see core.AppContext.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Context get() {
        return core.AppContext.get();
    }
}
