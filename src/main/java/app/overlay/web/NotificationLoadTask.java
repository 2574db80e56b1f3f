package app.overlay.web;

import android.content.ComponentName;
import android.database.Cursor;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ixvinix.overlay.view.overlay.NotificationsHistoryView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.App;
import app.adapters.NotificationAdapter;
import app.adapters.NotificationViewHolder;
import app.ads.AppLauncher;
import app.ads.loader.SharedHolder;
import app.overlay.listeners.NotificationsHistoryTask;
import app.overlay.model.SidebarIcon;
import app.storage.records.Notification2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import media.SessionsChangedListener;

/**
 * Background work of the notification and media overlays, run on a thread of its own; results
 * are handed to the main thread. Kind 0 (player controls): reads the media sessions that are
 * active now and gives them to the holder's sessions listener, as if they had just changed.
 * Kind 1 (notifications history): builds the shown list from the queried rows (one row per app
 * or per day in the grouped lists, its flags holding the group's size) and shows it. Kind 2
 * (notification row of the by-app list): counts the app's stored notifications and shows the
 * app's label with the count.
 */
public final class NotificationLoadTask implements Function0<Unit> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public NotificationLoadTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                loadMediaSessions((SharedHolder) first, (ComponentName) second);
                break;
            case 1:
                loadNotifications((List) first, (NotificationsHistoryView) second, (String) third);
                break;
            default:
                loadCount((NotificationAdapter) first, (Notification2) second, (NotificationViewHolder) third);
                break;
        }
        return Unit.INSTANCE;
    }

    private static void loadMediaSessions(SharedHolder holder, ComponentName componentName) {
        MediaSessionManager manager = (MediaSessionManager) holder.third;
        if (manager == null) {
            return;
        }
        List<MediaController> controllers = manager.getActiveSessions(componentName);
        SessionsChangedListener listener = (SessionsChangedListener) holder.second;
        new Handler(Looper.getMainLooper()).post(() -> listener.onActiveSessionsChanged(controllers));
    }

    private static void loadNotifications(List data, NotificationsHistoryView view, String packageName) {
        ArrayList<Notification2> all = new ArrayList<>();
        ArrayList<Notification2> shown = new ArrayList<>();
        // The lists (depth 0) of the by-app (1) and by-date (2) groupings show one row per group.
        boolean grouped = view.getGroupDepth() == 0 && (view.getGroupMode() == 1 || view.getGroupMode() == 2);
        HashMap<Object, Notification2> groups = new HashMap<>();
        for (Object item : data) {
            Notification2 notification = (Notification2) item;
            if (packageName != null && !packageName.equals(notification.packageName)) {
                continue;
            }
            all.add(notification);
            if (!grouped) {
                shown.add(notification);
                continue;
            }
            Object key = view.getGroupMode() == 1 ? notification.packageName : startOfDay(notification.postTime);
            Notification2 first = groups.get(key);
            if (first == null) {
                notification.flags = 1;
                groups.put(key, notification);
                shown.add(notification);
            } else {
                first.flags++;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            view.setAllNotifications(all);
            view.setCachedNotifications(shown);
            new NotificationsHistoryTask(view, shown.isEmpty() ? 2 : 1).run();
        });
    }

    private static void loadCount(NotificationAdapter adapter, Notification2 notification, NotificationViewHolder holder) {
        int count = 0;
        try (Cursor cursor = App.database.query("SELECT COUNT(*) FROM Notification WHERE packageName = ?",
                new Object[]{notification.packageName})) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        }
        SidebarIcon entry = AppLauncher.getInstance(adapter.context).loadAppEntry(notification.packageName);
        String label = entry != null && entry.subtitle != null ? entry.subtitle : notification.packageName;
        String text = label + " (" + count + ")";
        TextView title = holder.titleView;
        title.post(() -> title.setText(text));
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
