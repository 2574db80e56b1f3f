package cache;

/**
 * A resource in use: its data, whether it may be cached and recycled, its key and the listener
 * told when it is released.
 */
public final class CachedResource {
    public final ResourceData data;
    public final boolean cacheable;
    public final boolean recyclable;
    public final RestartDialogFragment key;
    public final ResourceListener listener;

    public CachedResource(ResourceData data, boolean cacheable, boolean recyclable, RestartDialogFragment key, ResourceListener listener) {
        this.data = data;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
