package ui;

import android.widget.Toast;

import com.ixvinix.overlay.R;

import core.AppContext;

/**
 * Shows a short message later: kind 2 says the sidebar is on.
 */
public final class ToastRunnable implements Runnable {
    public final int kind;

    public ToastRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Toast.makeText(AppContext.getContext(), R.string.service_sidebar_enabled, Toast.LENGTH_SHORT).show();
        }
    }
}
