/*
 * Each click acts on the history view given at construction, choosing the action by kind. Kinds 0
 * and 1 both call resetSearch, and any other kind changes the visibility of the binding's image
 * view and recycler view instead. The clicked view passed to onClick is not used.
 */
package app.overlay.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.view.overlay.NotificationsHistoryView;

/**
 * Click handling for the notifications history view.
 */
public final class NotificationsHistoryClickListener implements View.OnClickListener {
    /**
     * Not range-checked: any value other than 0 or 1 takes the visibility branch.
     */
    public final int kind;

    public final NotificationsHistoryView view;

    public NotificationsHistoryClickListener(NotificationsHistoryView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final void onClick(View view) {
        // The field is read into a local because the onClick parameter, also named view, hides it.
        NotificationsHistoryView notificationsHistoryView = this.view;
        switch (this.kind) {
            default: {
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                ((AppCompatImageView)notificationsHistoryView.binding.imageView).setVisibility(8);
                ((RecyclerView)notificationsHistoryView.binding.recyclerView).setVisibility(0);
                return;
            }
            case 0: {
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                notificationsHistoryView.resetSearch();
                return;
            }
            case 1: {
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                notificationsHistoryView.resetSearch();
                return;
            }
        }
    }
}
