package cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a resource in use that keeps its key and data, so the data can be handed
 * back once the resource itself is collected.
 */
public final class ResourceReference extends WeakReference<CachedResource> {
    public final RestartDialogFragment key;
    public final boolean cacheable;
    public ResourceData resource;

    public ResourceReference(RestartDialogFragment key, CachedResource resource, ReferenceQueue queue) {
        super(resource, queue);
        this.key = key;
        this.cacheable = resource.cacheable;
        this.resource = resource.cacheable ? resource.data : null;
    }
}
