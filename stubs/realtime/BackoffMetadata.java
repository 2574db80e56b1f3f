package realtime;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's realtime backoff record (not served here): no backoff.
 */
public final class BackoffMetadata {
    public final int numFailedStreams;
    public final Date backoffEndTime;

    public BackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        this.numFailedStreams = numFailedStreams;
        this.backoffEndTime = backoffEndTime;
    }
}
