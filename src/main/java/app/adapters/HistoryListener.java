package app.adapters;

/**
 * Marks the notification history overlay as the receiver of its rows' clicks.
 */
public interface HistoryListener {
}
