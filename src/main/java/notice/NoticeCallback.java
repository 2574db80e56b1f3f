package notice;

/**
 * A notice on screen (or waiting for it): target is what NoticeBar's handler shows or dismisses.
 */
public class NoticeCallback {
    public final Object target;

    public NoticeCallback(Object target) {
        this.target = target;
    }
}
