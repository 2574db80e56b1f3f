package app.media;

import android.os.IBinder;

import androidx.collection.ArrayMap;

/**
 * The media browser service's side of its client connections: the service, and each connected
 * client's record by the binder of its messenger.
 */
public final class MediaHolder {

    /** The MediaBrowserServiceCompat the clients are connected to. */
    public Object target;
    public final ArrayMap<IBinder, Object> connections = new ArrayMap<>();
}
