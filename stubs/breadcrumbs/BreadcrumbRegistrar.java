package breadcrumbs;

import crash.BreadcrumbSink;

/**
 * Stand-in for Crashlytics' breadcrumb source interface (not served here): takes the sink that
 * analytics events are logged to.
 */
public interface BreadcrumbRegistrar {
    void register(BreadcrumbSink sink);
}
