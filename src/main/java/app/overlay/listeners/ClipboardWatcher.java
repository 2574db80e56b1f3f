/*
 * Reacts to clipboard changes by reading the text of the first clip item from the ClipboardView's
 * manager. When that text qualifies, it records the text in the view and stores it on a new thread
 * through TextTaskRunnable in mode 0. Clips that are missing, or whose first item has no text, are
 * skipped.
 */
package app.overlay.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.ixvinix.overlay.view.overlay.ClipboardView;

/**
 * Records changes that are made to the clipboard
 */
public final class ClipboardWatcher implements ClipboardManager.OnPrimaryClipChangedListener {

    public final ClipboardView clipboardView;

    public ClipboardWatcher(ClipboardView clipboardView){
        this.clipboardView = clipboardView;
    }

    @Override
    public final void onPrimaryClipChanged() {
        ClipboardView clipboardView1 = clipboardView;
        ClipData clipData = clipboardView1.getClipboardManager()
                .getPrimaryClip();
        if (clipData != null) {
            CharSequence text = clipData.getItemAt(0).getText();
            if (text != null) {
                String sequence = text.toString();
                // The text is taken when it is non-empty and differs from the last stored clip, or
                // whenever hasItems is set; hasItems is cleared right after, so that override
                // lasts for one change.
                if ((sequence.length() > 0
                        && !sequence.equals(clipboardView1.getLastClip()))
                        || clipboardView1.getHasItems()) {
                    clipboardView1.setHasItems(false);
                    clipboardView1.setLastClip(sequence);

                    // The write runs on its own thread because TextTaskRunnable's database write
                    // asserts that it is not on the main thread.
                    TextTaskRunnable stringRunnable = new TextTaskRunnable(sequence,0);
                    new Thread(stringRunnable).start();
                }
            }
        }
    }
}
