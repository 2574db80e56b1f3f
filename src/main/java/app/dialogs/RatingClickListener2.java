/*
 * Click handler for the owning WhatsNewDialog, chosen by its action code: 0 logs a like and sets
 * the shared RatingPrompt.pending flag, 1 logs a dislike, and any other value just closes the
 * dialog; each branch ends by dismissing the owner.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.analytics.Analytics;
import app.overlay.support.RatingPrompt;

public final class RatingClickListener2 implements View.OnClickListener {
    public final int action;
    public final WhatsNewDialog owner;

    public RatingClickListener2(WhatsNewDialog dialog, int action) {
        this.action = action;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            DialogFragment dialog = this.owner;
            // The flag is set before dismiss() so that the owner's onDismiss, which runs as a
            // result of the dismissal, finds it and asks for a review.
            RatingPrompt.pending = true;
            Analytics.INSTANCE.logEvent("rating flow", -1, "rating update liked");
            dialog.dismiss();
        } else if (action == 1) {
            DialogFragment dialog = this.owner;
            Analytics.INSTANCE.logEvent("rating flow", -1, "rating update disliked");
            dialog.dismiss();
        } else {
            DialogFragment dialog = this.owner;
            dialog.dismiss();
        }
    }
}
