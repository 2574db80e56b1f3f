/*
 * Dismiss listener for overlay dialogs: mode 0 resets OverlayController.upgradeState to 0. Any
 * other mode passes OverlayController.activity through lf.g_2.b and asks RatingPrompt to request a
 * review.
 */
package app.ads;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import app.overlay.support.RatingPrompt;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public DialogDismissListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = mode;
        if (i == 0) {
            OverlayController.upgradeState = 0;
        } else {
            FragmentActivity fragmentActivity = OverlayController.activity;
            lf.g_2.b(fragmentActivity);
            RatingPrompt.requestReview(fragmentActivity);
        }
    }
}
