/*
 * A DialogInterface.OnClickListener that ignores clicks. onClick switches on the code given at
 * construction, but the switch has no cases, so no code value and no button index n leads to any
 * action.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Kept as passed to the constructor. onClick reads it, but no value selects any behaviour.
     */
    public final int code;

    public NoOpDialogClickListener(final int code) {
        this.code = code;
    }

    private final void skipClickA(final DialogInterface dialogInterface, final int n) {
    }

    private final void skipClickB(final DialogInterface dialogInterface, final int n) {
    }

    private final void skipClickC(final DialogInterface dialogInterface, final int n) {
    }

    private final void skipClickD(final DialogInterface dialogInterface, final int n) {
    }

    private final void skipClickE(final DialogInterface dialogInterface, final int n) {
    }

    private final void skipClickF(final DialogInterface dialogInterface, final int n) {
    }

    private final void skipClickG(final DialogInterface dialogInterface, final int n) {
    }

    private final void skipClickH(final DialogInterface dialogInterface, final int n) {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.code) {}
    }
}
