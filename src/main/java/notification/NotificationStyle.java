package notification;

import androidx.core.app.NotificationCompat;

/**
 * The style of the overlay service's notification: its own content view inside the system's
 * notification decoration.
 */
public class NotificationStyle extends NotificationCompat.DecoratedCustomViewStyle {
}
