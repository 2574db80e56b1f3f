package app.tracking;

/**
 * Marks the open helper that a database's invalidation tracking runs through. It declares no
 * members.
 */
public interface Tracker {
}
