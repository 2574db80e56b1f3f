package app.ads;

import app.overlay.model.SidebarIcon;

import java.util.Comparator;

/**
 * Orders apps and shortcuts by the label the user sees (subtitle), ignoring case.
 */
public class AppComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        String a = ((SidebarIcon) first).subtitle;
        String b = ((SidebarIcon) second).subtitle;
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareToIgnoreCase(b);
    }
}
