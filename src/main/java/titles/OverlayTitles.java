package titles;

import app.overlay.support.OverlayNames;

/**
 * The title shown for an overlay type.
 */
public final class OverlayTitles {
    private OverlayTitles() {
    }

    public static String getTitle(int type, boolean localized) {
        return OverlayNames.getOverlayName(type, localized);
    }
}
