package events;

import core.EventHandler;

/**
 * Stand-in for Crashlytics' breadcrumb source while analytics is not connected (not served
 * here): handlers are not kept.
 */
public class PlaceholderEventDispatcher implements EventDispatcher {
    @Override
    public void dispatchEvent(EventHandler handler) {
    }
}
