package media;

import java.util.ArrayList;

/**
 * Records the frame metrics of activities: the activities it watches, by weak reference, and the
 * frame metrics listener it adds to their windows. trackingFlags picks the metrics recorded.
 */
public final class NetworkModeUpdater {

    public final int trackingFlags;
    public final ArrayList activities = new ArrayList();
    public Object listener;

    public NetworkModeUpdater(int trackingFlags) {
        this.trackingFlags = trackingFlags;
    }
}
