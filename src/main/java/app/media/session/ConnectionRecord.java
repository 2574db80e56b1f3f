package app.media.session;

import java.util.HashMap;

/**
 * One client connected to a media browser service: its subscriptions, each a list of callbacks by
 * media id.
 */
public final class ConnectionRecord {

    public final HashMap subscriptions = new HashMap();
}
