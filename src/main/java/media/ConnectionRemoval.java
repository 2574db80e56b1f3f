package media;

import app.media.MediaHolder;

/**
 * Drops a client's connection to a media browser service once the client goes.
 */
public final class ConnectionRemoval {

    /** The client's callbacks, reached through its messenger. */
    public static final class Callbacks {

        public Object messenger;
    }

    public final MediaHolder service;
    public final Callbacks callbackHandle;

    public ConnectionRemoval(MediaHolder service, Callbacks callbackHandle) {
        this.service = service;
        this.callbackHandle = callbackHandle;
    }
}
