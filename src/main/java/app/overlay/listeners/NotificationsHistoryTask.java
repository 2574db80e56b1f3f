/*
 * Runs one of three updates on the history view, chosen by kind. Kind 0 scrolls the recycler view
 * to the first position. Kind 1 builds a new adapter from the cached notifications, copies the
 * overlay's text color and size and the view's group mode and depth into it, logs them, calls
 * setItems(null), attaches the adapter and calls showEmptyState(false). Any other kind calls
 * showEmptyState(true).
 */
package app.overlay.listeners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NotificationAdapter;
import app.analytics.Logger2;
import text.StringUtils;
import app.util.AppUtils;

import com.ixvinix.overlay.view.overlay.NotificationsHistoryView;

/**
 * Tasks run on the notifications history view: scrolling to the top,
 * attaching a new adapter and showing the empty state.
 */
public final class NotificationsHistoryTask implements Runnable {
    public final int kind;

    public final NotificationsHistoryView view;

    public NotificationsHistoryTask(NotificationsHistoryView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final void run() {
        NotificationsHistoryView notificationsHistoryView;
        switch (this.kind) {
            case 0: {
                notificationsHistoryView = this.view;
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                ((RecyclerView)notificationsHistoryView.binding.recyclerView).scrollToPosition(0);
                return;
            }
            case 1: {
                notificationsHistoryView = this.view;
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                Context context = notificationsHistoryView.getContext();
                // Each kind 1 run replaces the adapter, so settings held by the previous adapter
                // do not carry over.
                notificationsHistoryView.adapter = new NotificationAdapter(context, notificationsHistoryView.getCachedNotifications(), notificationsHistoryView);
                notificationsHistoryView.adapter.textColor = notificationsHistoryView.overlay.textColor;
                notificationsHistoryView.adapter.textSize = notificationsHistoryView.overlay.textSize;
                // dateMode receives the group mode and displayMode the depth; grouping by date at
                // depth 0 gives dateMode 2 and displayMode 0.
                notificationsHistoryView.adapter.dateMode = notificationsHistoryView.getGroupMode();
                notificationsHistoryView.adapter.displayMode = notificationsHistoryView.getGroupDepth();
                Logger2 logger2 = Logger2.INSTANCE;
                NotificationAdapter notificationAdapter = notificationsHistoryView.adapter;
                logger2.info(AppUtils.getClassSimpleName(notificationsHistoryView), StringUtils.concat(notificationAdapter.dateMode, notificationAdapter.displayMode, "processData is done. groupBy ", ", depth "));
                NotificationAdapter notificationAdapter2 = notificationsHistoryView.adapter;
                // setItems receives null even though the adapter was constructed with the cached
                // notifications.
                notificationAdapter2.setItems(null);
                NotificationAdapter notificationAdapter3 = notificationsHistoryView.adapter;
                ((RecyclerView)notificationsHistoryView.binding.recyclerView).setAdapter(notificationAdapter3);
                notificationsHistoryView.showEmptyState(false);
                return;
            }
            default: {
                notificationsHistoryView = this.view;
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                notificationsHistoryView.showEmptyState(true);
                return;
            }
        }
    }
}
