package tasks;

import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.OverlayHolder;

/**
 * Kind 0, posted after an overlay was dragged onto the minimize button: puts the holder's window
 * back to the geometry stored in its config.
 */
public final class HolderTask implements Runnable {
    public final int kind;
    public final OverlayService service;
    public final OverlayHolder holder;

    public HolderTask(int kind, OverlayService service, OverlayHolder holder) {
        this.kind = kind;
        this.service = service;
        this.holder = holder;
    }

    @Override
    public void run() {
        // A holder whose window is gone by now has no geometry to restore.
        if (holder.getLayoutParams() != null && holder.isAttachedToWindow()) {
            service.resetLayoutParams(holder);
        }
    }
}
