package tasks;

import com.ixvinix.overlay.view.OverlayHolder;

import app.overlay.background.TaskThread;

/**
 * Started when a drag ends: writes the holder's overlay config, with its new place, to the
 * database on a thread of its own (the "OverlayEdited" job of TaskThread).
 */
public final class CloseOverlayTask extends Thread {
    public CloseOverlayTask(OverlayHolder holder) {
        super(new TaskThread(holder), "OverlayEdited");
    }
}
