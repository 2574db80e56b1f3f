package notice;

import java.lang.ref.WeakReference;

/**
 * A notice's place in the queue: its callback, how long it stays (ms; -1 short, 0 long, -2 until
 * dismissed) and whether its timer is paused.
 */
public final class NoticeRecord {
    public final WeakReference<NoticeCallback> callbackRef;
    public int duration;
    public boolean paused;

    public NoticeRecord(int duration, NoticeCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
        this.duration = duration;
    }
}
