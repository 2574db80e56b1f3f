package breadcrumbs;

import core.EventHandler;
import crash.BreadcrumbSink;
import events.EventDispatcher;

/**
 * Stand-in for Crashlytics' breadcrumb source (not served here): takes the sink that analytics
 * events are logged to. Handing it a handler through dispatchEvent is the same as register.
 */
public interface BreadcrumbRegistrar extends EventDispatcher {
    void register(BreadcrumbSink sink);

    @Override
    default void dispatchEvent(EventHandler handler) {
        register((BreadcrumbSink) handler);
    }
}
