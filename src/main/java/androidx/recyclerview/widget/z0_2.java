package androidx.recyclerview.widget;

/**
 * The result of saving a trigger in the trigger sheet, handed to ItemUpdateListener.bindItem: the
 * saved profile's id and the id of the container the trigger was attached to (-1 for none).
 */
public final class z0_2 {
    /** The saved profile's id. */
    public final int a;
    /** The container id, or -1. */
    public final int b;

    public z0_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
