package transport;

/**
 * Stand-in for the data-transport uploader's dependencies (not served here): the references its
 * upload job is built from.
 */
public class UploaderModule {
    public Object contextRef;
    public Object backendRef;
    public Object storeRef;
    public Object schedulerRef;
    public Object wallClock;
    public Object uptimeClock;
    public Object clientFactory;
}
