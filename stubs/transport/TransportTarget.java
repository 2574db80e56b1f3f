package transport;

/**
 * Stand-in for a data-transport destination (not served here): the backend by name.
 */
public class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
