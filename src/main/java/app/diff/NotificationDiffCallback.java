package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.storage.records.Notification2;

/**
 * Tells the notification history list which rows stayed: a notification is the same one when
 * it came from the same app at the same time, and unchanged when all its fields are equal.
 */
public final class NotificationDiffCallback extends DiffUtil.ItemCallback<Notification2> {

    @Override
    public boolean areItemsTheSame(Notification2 oldItem, Notification2 newItem) {
        return oldItem.postTime == newItem.postTime && oldItem.packageName.equals(newItem.packageName);
    }

    @Override
    public boolean areContentsTheSame(Notification2 oldItem, Notification2 newItem) {
        return oldItem.equals(newItem);
    }
}
