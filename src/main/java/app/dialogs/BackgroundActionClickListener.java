/*
 * Click listener for the two buttons of BlacklistDialog. Action 0 starts a new thread running
 * BlacklistUpdateTask with action 0, and any other action starts one with action 1, so the
 * database work runs off the calling thread and onClick returns at once.
 */
package app.dialogs;

import android.view.View;

public final class BackgroundActionClickListener implements View.OnClickListener {
    public final int action;
    public final BlacklistDialog owner;

    public BackgroundActionClickListener(final BlacklistDialog owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final BlacklistDialog owner = this.owner;
                // getClass() throws NullPointerException if owner is null, before any thread is
                // started.
                owner.getClass();
                new Thread(new BlacklistUpdateTask(owner, 0)).start();
                return;
            }
            default: {
                final BlacklistDialog owner2 = this.owner;
                owner2.getClass();
                new Thread(new BlacklistUpdateTask(owner2, 1)).start();
                return;
            }
        }
    }
}
