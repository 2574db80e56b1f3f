/*
 * Binds one row of a notification history list and routes taps on the row, its menu icon and its
 * image to the adapter's click listener, which it casts to NotificationsHistoryView. A menu tap
 * deletes the row's notification, and an image tap with a loaded drawable shows a full-size
 * preview instead of opening the notification.
 */
package app.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixvinix.overlay.R
import app.storage.records.Notification2
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView
import com.bumptech.glide.f_2 as f

class NotificationViewHolder(private val adapter: NotificationAdapter, itemView: View) : androidx.recyclerview.widget.u1_2(itemView), View.OnClickListener {

    /**
     * Each lookup is asserted non-null with !!, so a row layout missing any of these ids throws
     * when the holder is built.
     */
    @JvmField val titleView: TextView = itemView.findViewById(R.id.notification_list_item_title)!!
    @JvmField val textView: TextView = itemView.findViewById(R.id.notification_list_item_text)!!
    @JvmField val dateView: TextView = itemView.findViewById(R.id.notification_list_item_date)!!
    @JvmField val iconView: AppCompatImageView = itemView.findViewById(R.id.notification_list_item_icon)!!
    @JvmField val menuButton: AppCompatImageView = itemView.findViewById(R.id.notification_list_item_menu)!!
    @JvmField val imageView: AppCompatImageView = itemView.findViewById(R.id.notification_list_item_image)!!

    init {

        // All three views share this one listener, and onClick tells them apart by view id.
        menuButton.setOnClickListener(this)
        imageView.setOnClickListener(this)
        itemView.setOnClickListener(this)

    }

    override fun onClick(view: View) {

        // With NO_POSITION, indexing adapter.items below would fail, so taps are dropped then.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        when (view.id) {

            R.id.notification_list_item_menu -> {

                // The cast throws if the adapter was given any other kind of click listener.
                val historyView = adapter.clickListener as NotificationsHistoryView
                val notification = adapter.items[adapterPosition] as Notification2

                // The deletion is passed as a lambda to f.i0 under the tag "deleteNot".
                f.i0("deleteNot") { historyView.deleteNotification(notification) }

            }

            R.id.notification_list_item_image -> {

                // With no drawable set, there is nothing to preview, so the tap acts like a tap on
                // the row.
                if (imageView.drawable == null) {

                    (adapter.clickListener as NotificationsHistoryView).onNotificationClick(adapter.items[adapterPosition] as Notification2)

                } else {

                    // The preview takes the row's current drawable and hides the list and the
                    // linear layout.
                    val historyView = adapter.clickListener as NotificationsHistoryView

                    // Show the full image in place of the notification list
                    (historyView.binding.imagePreview as AppCompatImageView).setImageDrawable(imageView.drawable)
                    (historyView.binding.imagePreview as AppCompatImageView).visibility = View.VISIBLE
                    (historyView.binding.recyclerView as RecyclerView).visibility = View.GONE
                    (historyView.binding.linearLayout as LinearLayout).visibility = View.GONE

                }

            }

            else -> (adapter.clickListener as NotificationsHistoryView).onNotificationClick(adapter.items[adapterPosition] as Notification2)

        }

    }


}
