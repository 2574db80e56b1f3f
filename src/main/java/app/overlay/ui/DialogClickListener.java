/*
 * Listens for a dialog's button clicks and its cancellation, holding an int code given at
 * construction.
 */
package app.overlay.ui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    /**
     * Set once in the constructor and read in onClick.
     */
    public final int code;

    public DialogClickListener(int code) {
        this.code = code;
    }

    private final void onPositiveClick(DialogInterface dialog, int id) {}

    private final void onNegativeClick(DialogInterface dialog, int id) {}

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        int code = this.code;
    }

    /** Cancelling the dialog needs nothing more than closing it. */
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
