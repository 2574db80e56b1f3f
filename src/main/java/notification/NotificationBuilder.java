/*
 * Collects notification parts through public fields and setters, then turns them into a
 * Notification in build with NotificationCompat.Builder. Flags are saved as bits and mapped to the
 * builder's auto-cancel, only-alert-once and ongoing switches. The content view and style are
 * applied only when set.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Collects the parts of a notification the way the overlay service sets them (content intent,
 * icon and time in notificationObject, flags, style, content view, priority) and builds it with
 * NotificationCompat.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * build reads only icon and when from this object; anything else set on it is not carried
     * over.
     */
    public final Notification notificationObject = new Notification();
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public int priority = NotificationCompat.PRIORITY_DEFAULT;
    public NotificationCompat.Style style;
    /**
     * Holds Notification.FLAG_ bits. Only the auto-cancel, only-alert-once and ongoing bits are
     * read.
     */
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void setFlag(int flag) {
        // Bits are OR-ed in and never cleared. For example, FLAG_AUTO_CANCEL then
        // FLAG_ONGOING_EVENT leaves both set, so both switches are on.
        flags |= flag;
    }

    public void setStyle(NotificationCompat.Style style) {
        this.style = style;
    }

    /**
     * Each call makes a fresh compat builder from the current fields, so build may be called again
     * after further changes.
     */
    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(contentIntent)
                .setSmallIcon(notificationObject.icon)
                .setWhen(notificationObject.when)
                .setPriority(priority)
                .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // A null content view or style is skipped, leaving the compat builder's default in place.
        if (contentView != null) {
            builder.setCustomContentView(contentView);
        }
        if (style != null) {
            builder.setStyle(style);
        }
        return builder.build();
    }
}
