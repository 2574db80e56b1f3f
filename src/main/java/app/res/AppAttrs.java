package app.res;

import com.ixvinix.overlay.R;

/**
 * The theme attributes the theme-overlay code reads, under the names it uses.
 */
public final class AppAttrs {

    public static final int theme = R.attr.theme;
    public static final int materialThemeOverlay = R.attr.materialThemeOverlay;

    private AppAttrs() {
    }
}
