package sorting;

import java.util.Comparator;

import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.overlay.model.SidebarIcon;
import app.sidebar.SidebarItem;

/**
 * The app's list orders in one comparator, picked by kind (the other comparator names extend it):
 * 1 overlays by stacking order (zOrder), 3 floating-app profiles by their position, 4 sidebar entries by
 * their sidebar position, 8 shortcut activities by label, 9 widget entries by the label their toString gives,
 * both ignoring case. All ascending.
 */
public class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 1:
                return Integer.compare(((OverlayConfig) first).zOrder, ((OverlayConfig) second).zOrder);
            case 3:
                return Integer.compare(((OverlayAppSettings) first).floatingAppPosition,
                        ((OverlayAppSettings) second).floatingAppPosition);
            case 8:
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(((SidebarIcon) first).subtitle),
                        String.valueOf(((SidebarIcon) second).subtitle));
            case 9:
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(first), String.valueOf(second));
            default:
                return Integer.compare(((SidebarItem) first).getSidebarPosition(), ((SidebarItem) second).getSidebarPosition());
        }
    }
}
