package backends;

/**
 * Stand-in for a data-transport backend (not served here): where events of one transport would
 * be sent.
 */
public interface Backend {
}
