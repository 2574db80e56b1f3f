package listeners;

/**
 * The sidebar service as its swipe area knows it: a swipe on the area opens the sidebar (the area
 * calls the service directly).
 */
public interface SwipeEventListener {
}
