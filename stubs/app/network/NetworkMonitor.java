// Stands in for the player library's network type watcher (its internals, merged into the app's
// TaskRunnable): the last known network type, read under lock.
package app.network;

public final class NetworkMonitor {
    public final Object lock = new Object();
    public int networkType;
}
