package upload;

import transport.ClientFactory;

/**
 * Stand-in for the data-transport uploader (not served here): uploads nothing.
 */
public class UploadTask {
    public UploadTask(Object contextRef, Object backendRef, Object storeRef, Object schedulerRef, ClockSource wallClock,
            ClockSource uptimeClock, ClientFactory clientFactory) {
    }
}
