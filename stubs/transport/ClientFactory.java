package transport;

/**
 * Stand-in for the data-transport backend client factory (not served here).
 */
public class ClientFactory {
}
