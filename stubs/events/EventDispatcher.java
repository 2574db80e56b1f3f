package events;

import core.EventHandler;

/**
 * Stand-in for Crashlytics' breadcrumb source interface (not served here): takes the handler that
 * analytics breadcrumbs are given to.
 */
public interface EventDispatcher {
    void dispatchEvent(EventHandler handler);
}
