package cache;

/**
 * Told when a tracked resource is no longer used by anyone.
 */
public interface ResourceListener {
    void onReleased(RestartDialogFragment key, CachedResource resource);
}
