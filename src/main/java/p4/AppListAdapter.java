package p4;

/**
 * Two values held together (a view and its control; an intent and its options), with a flag.
 */
public final class AppListAdapter {
    public final Object first;
    public final Object second;
    public final boolean flag;

    public AppListAdapter(Object first, Object second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
