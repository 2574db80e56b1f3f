/*
 * Handles the like and dislike answers of a rating changelog shown in a WebDialog. Index 0 logs a
 * like, sets RatingPrompt.pending and calls k0(false, false) on the dialog. Any other index logs a
 * dislike and calls k0 the same way without touching the flag.
 */
package app.dialogs;

import android.view.View;

import app.analytics.Analytics;
import app.overlay.support.RatingPrompt;

public final class RatingChangelogClickListener implements View.OnClickListener {
    public final int index;

    public final WebDialog owner;

    public RatingChangelogClickListener(WebDialog ratingChangelogDialog, int n) {
        this.index = n;
        this.owner = ratingChangelogDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                WebDialog dialog = this.owner;
                Analytics.INSTANCE.logSelectContent("rating flow", -1, "rating changelog liked");
                // Only the like path sets this static flag; the dislike path leaves it unchanged.
                RatingPrompt.pending = true;
                dialog.k0(false, false);
                return;
            }
            default: {
                WebDialog dialog = this.owner;
                Analytics.INSTANCE.logSelectContent("rating flow", -1, "rating changelog disliked");
                dialog.k0(false, false);
                return;
            }
        }
    }
}
