package app.overlay.menu;

/**
 * The controller of a menu list: every row's click goes to itemClickListener with the row's
 * MenuItem2.
 */
public final class BookmarkController {
    public final kf.l_2 itemClickListener;

    public BookmarkController(kf.l_2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
