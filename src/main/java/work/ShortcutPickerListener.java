package work;

import com.ixvinix.overlay.service.OverlayService$ServiceReceiver;

import app.overlay.task.TaskRunnable;

/**
 * Kind 3, a second after a screenshot was requested with the overlays hidden: shows the overlays
 * again by toggling the global minimizer back.
 */
public final class ShortcutPickerListener implements Runnable {
    public final TaskRunnable task;
    public final int kind;

    public ShortcutPickerListener(TaskRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((OverlayService$ServiceReceiver) task.owner).service.toggleGlobalMinimizer();
        }
    }
}
