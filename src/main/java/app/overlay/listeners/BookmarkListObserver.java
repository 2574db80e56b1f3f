/*
 * Pushes each bookmark list it receives into a ShortcutAdapter tied to a BrowserView, logs which
 * branch ran under the view's class name, and then calls the adapter's h().
 */
package app.overlay.listeners;

import app.analytics.Logger2;
import app.util.AppUtils;
import com.ixvinix.overlay.view.overlay.BrowserView;
import unnamed.ShortcutAdapter;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkListObserver implements androidx.lifecycle.z_2 {

    public final /* synthetic */ ShortcutAdapter adapter;
    public final /* synthetic */ BrowserView browser;

    public BookmarkListObserver(BrowserView browserView, ShortcutAdapter shortcutAdapter) {
        this.browser = browserView;
        this.adapter = shortcutAdapter;
    }

    @Override
    public final void a(Object obj) {
        List list = (List) obj;
        int i = BrowserView.defaultValue;
        BrowserView browserView = this.browser;
        lf.g_2.e("this$0", browserView);
        ShortcutAdapter shortcutAdapter = this.adapter;
        // A null list and an empty list take the same path: the adapter's items become ze.n_2.x
        // rather than a copy of the received list.
        if (list == null || list.isEmpty()) {
            Logger2.INSTANCE.info(AppUtils.getClassSimpleName(browserView), "No bookmarks");
            new ArrayList();
            shortcutAdapter.items = ze.n_2.x;
        } else {
            Logger2.INSTANCE.info(AppUtils.getClassSimpleName(browserView), "Updating bookmarks");
            // Copying into a new ArrayList keeps later changes to the received list from reaching
            // the adapter.
            shortcutAdapter.items = new ArrayList(list);
        }
        // Runs on both branches, after items has been replaced.
        shortcutAdapter.h();
    }
}
