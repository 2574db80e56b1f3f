package core;

import com.ixvinix.overlay.OverlaysApp;

/**
 * The application under the name the sidebar adapters use; hands on to AppContext.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static OverlaysApp getContext() {
        return AppContext.getContext();
    }
}
