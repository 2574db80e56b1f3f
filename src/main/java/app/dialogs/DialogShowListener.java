/*
 * Attaches click handlers to an AlertDialog's buttons in onShow, where getButton is used to look
 * them up. Mode 0 expects an OverlayPositionDialogFragment and any other mode a
 * ProfileDialogFragment; a fragment of the other type fails the cast.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final AppDialogFragment dialog;

    public DialogShowListener(final AppDialogFragment dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                final OverlayPositionDialogFragment fragment = (OverlayPositionDialogFragment) this.dialog;
                // -1 is BUTTON_POSITIVE and -3 is BUTTON_NEUTRAL. A listener set on the button
                // view replaces the dialog's own click handling, so closing is left to
                // OverlaySizeClickListener, which dismisses only when the input passes its checks.
                fragment.alertDialogAlias.getButton(-1).setOnClickListener(new OverlaySizeClickListener(this, 0));
                final View button = fragment.alertDialogAlias.getButton(-3);
                // The neutral button may be absent, so it is wired only when present. In the other
                // mode, the positive button gets this null check instead.
                if (button != null) {
                    button.setOnClickListener(new OverlaySizeClickListener(this, 1));
                }
                return;
            }
            default: {
                final ProfileDialogFragment fragment = (ProfileDialogFragment) this.dialog;
                fragment.alertDialog.getButton(-3).setOnClickListener(new ProfileClickListener(this, 0));
                final View button = fragment.alertDialog.getButton(-1);
                if (button != null) {
                    button.setOnClickListener(new ProfileClickListener(this, 1));
                }
                return;
            }
        }
    }
}
