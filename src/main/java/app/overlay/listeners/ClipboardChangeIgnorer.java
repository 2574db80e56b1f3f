package app.overlay.listeners;

import android.content.ClipboardManager;

/**
 * Clipboard listener that ignores every change.
 */
public final class ClipboardChangeIgnorer implements ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * The body is empty, so clipboard changes trigger nothing through this listener.
     */
    @Override // android.content.ClipboardManager.OnPrimaryClipChangedListener
    public final void onPrimaryClipChanged() {
    }
}
