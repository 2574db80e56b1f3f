package pool;

import android.os.IBinder;

/**
 * A subscription callback registered for an id, with the binder that identifies its client.
 */
public final class ListenerWrapper {
    public final IBinder binder;
    public final Object callback;

    public ListenerWrapper(IBinder binder, Object callback) {
        this.binder = binder;
        this.callback = callback;
    }
}
