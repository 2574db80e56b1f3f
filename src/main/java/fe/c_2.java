package fe;

/**
 * A long-clickable item whose long click runs its action b (the mode 1 target of
 * ContactDialerLongClickListener).
 */
public final class c_2 {
    public final Action b;

    public c_2(Action b) {
        this.b = b;
    }

    /** The work a long click on the item starts. */
    public interface Action {
        void a();
    }
}
