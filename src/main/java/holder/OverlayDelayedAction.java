package holder;

import com.ixvinix.overlay.view.OverlayHolder;

/**
 * Posted by an overlay holder's touch handling. Kind 0 fires when a press was held for 500 ms: the
 * holder reports a hold, and the rest of the gesture is ignored so its release is no tap. Kind 1
 * fires when no second tap came within 200 ms of a tap on a minimizer: it was a single tap.
 */
public final class OverlayDelayedAction implements Runnable {
    public final OverlayHolder holder;
    public final int kind;

    public OverlayDelayedAction(OverlayHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            holder.ignoreTouch = true;
            holder.notifyHold();
            return;
        }
        holder.doubleTapPending = false;
        if (holder.callback != null) {
            holder.callback.onOverlayClick(holder);
        }
    }
}
