package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.ixvinix.overlay.R;

import core.AppContext;

/**
 * The notification channel of the overlay service's notification (Android O and later): low
 * importance, no badge, no sound.
 */
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "overlays_channel_id_74147";

    private NotificationChannelHelper() {
    }

    /** Nothing needs preparing before the channel is made. */
    public static void prepare() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel(CHANNEL_ID,
                AppContext.getContext().getString(R.string.notification_channel_overlays),
                NotificationManager.IMPORTANCE_LOW);
    }

    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    public static void applyChannelSettings(NotificationChannel channel) {
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
    }
}
