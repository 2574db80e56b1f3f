package core;

/**
 * Stand-in for a Crashlytics analytics event handler (not served here); events go nowhere.
 */
public interface EventHandler {
}
