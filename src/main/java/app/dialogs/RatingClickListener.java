/*
 * Click handler for the three buttons of ManualRateDialog. Action 0 only calls k0(false, false).
 * Action 1 stores rate status 0 and action 2 stores status 2, and each then logs the choice and
 * calls k0; ManualRateDialog.onDismiss later acts on the stored status.
 */
package app.dialogs;

import android.view.View;

import app.analytics.Analytics;
import lf.g_2;
import app.overlay.support.Prefs;

public final class RatingClickListener implements View.OnClickListener {
    public final int action;
    public final ManualRateDialog owner;

    public RatingClickListener(final ManualRateDialog owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final ManualRateDialog dialog = this.owner;
                g_2.e("this$0", dialog);
                // Leaves the stored rate status as it was.
                dialog.k0(false, false);
                return;
            }
            case 1: {
                final ManualRateDialog dialog = this.owner;
                g_2.e("this$0", dialog);
                // Status 0 makes ManualRateDialog.onDismiss call RatingPrompt.requestReview.
                Prefs.setMenuRateStatus(0);
                Analytics.INSTANCE.logSelectContent("rating flow", -1, "rating manual rate");
                dialog.k0(false, false);
                return;
            }
            default: {
                final ManualRateDialog dialog = this.owner;
                g_2.e("this$0", dialog);
                // Status 2 makes ManualRateDialog.onDismiss call AppUtils.sendFeedbackEmail.
                Prefs.setMenuRateStatus(2);
                Analytics.INSTANCE.logSelectContent("rating flow", -1, "rating manual feedback");
                dialog.k0(false, false);
                return;
            }
        }
    }
}
