package app.tracking;

/**
 * An observer that passes invalidations on to another process; notifying by table names skips it.
 */
public abstract class RemoteTableObserver extends TableObserver {

    public RemoteTableObserver(String[] tables) {
        super(tables);
    }
}
