package app.overlay.menu;

import com.google.android.gms.internal.ads.op;

/**
 * One row of a menu list: binding holds the row's views (the root LinearLayout in y), and the
 * controller hands clicks on the row's sub-items on.
 */
public final class BookmarkPanel {
    public final op binding;
    public final BookmarkController controller;

    public BookmarkPanel(op binding, BookmarkController controller) {
        this.binding = binding;
        this.controller = controller;
    }
}
