/*
 * Callback bound to a history view that either handles a menu choice or loads a list of
 * notifications, depending on type. Type 0 receives a MenuItem2: the three grouping items set both
 * the default and the current group mode, reset the depth to 0 and query again with null
 * arguments, while the clear item passes LazyTaskProvider(0) labelled removeAll to f_2.i0. Every
 * other type receives a List and hands it to loadNotifications with a null first argument.
 */
package app.overlay.listeners;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView;

import java.util.List;

import core.VoidValue;
import functions.OneArgFunction;
import app.overlay.menu.MenuItem2;

public final class NotificationsHistoryListener implements OneArgFunction {
    public final int type;

    public final NotificationsHistoryView view;

    /**
     * The Long is ignored; this constructor always sets type 4, which takes the default
     * list-loading branch.
     */
    public NotificationsHistoryListener(NotificationsHistoryView notificationsHistoryView, Long l) {
        type = 4;
        view = notificationsHistoryView;
    }

    public NotificationsHistoryListener(NotificationsHistoryView view, int kind) {
        type = kind;
        this.view = view;
    }

    @Override
    public final Object accept(Object obj) {
        kotlin.Unit unit = VoidValue.INSTANCE;
        NotificationsHistoryView historyView = this.view;
        switch(type) {
            case 0: {
                MenuItem2 menuItem2 = (MenuItem2)obj;
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                // The items map to group modes 0 for none, 1 for app and 2 for date; unknown ids
                // change nothing and still return unit.
                switch (menuItem2.id) {
                    case R.id.notifications_group_by_app: {
                        historyView.setDefaultGroupMode(1);
                        historyView.setGroupMode(1);
                        historyView.setGroupDepth(0);
                        // Depth goes back to 0 before the query, so a new grouping never keeps the
                        // previous depth.
                        historyView.queryNotifications(null, null);
                        break;
                    }
                    case R.id.notifications_group_by_none: {
                        historyView.setDefaultGroupMode(0);
                        historyView.setGroupMode(0);
                        historyView.setGroupDepth(0);
                        historyView.queryNotifications(null, null);
                        break;
                    }
                    case R.id.notifications_clear: {
                        // The view is not changed here; the delete runs inside
                        // LazyTaskProvider(0), which throws on the main thread.
                        com.bumptech.glide.f_2.i0("removeAll", new LazyTaskProvider(0));
                        break;
                    }
                    case R.id.notifications_group_by_date: {
                        historyView.setDefaultGroupMode(2);
                        historyView.setGroupMode(2);
                        historyView.setGroupDepth(0);
                        // The missing break has no effect because this is the last case.
                        historyView.queryNotifications(null, null);
                    }
                }
                return unit;
            }
            case 1: {
                // Types 1, 2, 3 and the default branch all behave the same way.
                List list = (List)obj;
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                historyView.loadNotifications(null, list);
                return unit;
            }
            case 2: {
                List list = (List)obj;
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                historyView.loadNotifications(null, list);
                return unit;
            }
            case 3: {
                List list = (List)obj;
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                historyView.loadNotifications(null, list);
                return unit;
            }
            default: {
                List list = (List)obj;
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                historyView.loadNotifications(null, list);
                return unit;
            }
        }
    }
}
