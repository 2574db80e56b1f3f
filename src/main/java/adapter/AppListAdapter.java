package adapter;

/**
 * The views of the single stock overlay's header: the refresh button and the time of the last
 * update.
 */
public final class AppListAdapter {

    public final Object refresh;
    public final Object time;
    public final boolean attached;

    public AppListAdapter(Object refresh, Object time, boolean attached) {
        this.refresh = refresh;
        this.time = time;
        this.attached = attached;
    }
}
