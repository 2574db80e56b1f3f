package events;

/**
 * Handles an event of two parts (DispatchRunnable kind 6 hands it an EventArgs).
 */
public interface EventHandler {
    void handle(Object first, Object second);
}
