package tracking;

/**
 * The lock a request tracker's entries are read and changed under.
 */
public final class BackgroundTaskCoroutine {
}
