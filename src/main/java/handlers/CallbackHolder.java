package handlers;

/**
 * Holds the owner a callback reports to: the weather updater for a failed weather fetch, or the
 * DRM session of a sample buffer, which release lets go of.
 */
public final class CallbackHolder {
    public Object owner;

    public CallbackHolder(Object owner) {
        this.owner = owner;
    }

    /** Lets go of the owner; the event dispatcher is not told, as no DRM session is opened here. */
    public void release(Object eventDispatcher) {
        owner = null;
    }
}
