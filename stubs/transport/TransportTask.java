package transport;

/**
 * Stand-in for a data-transport "upload now" job (not served here): the holder of the transport
 * context it would upload for.
 */
public class TransportTask {
    public internal.TransportHolder holder;
}
