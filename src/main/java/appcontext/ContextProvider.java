package appcontext;

import com.ixvinix.overlay.OverlaysApp;

import core.AppContext;

/**
 * The application under the name the theme helpers use; hands on to AppContext.
 */
public final class ContextProvider {

    private ContextProvider() {
    }

    public static OverlaysApp get() {
        return AppContext.get();
    }
}
