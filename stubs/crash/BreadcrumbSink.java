package crash;

/**
 * Stand-in for Crashlytics' breadcrumb receiver (not served here): the core the breadcrumbs
 * would be logged to.
 */
public class BreadcrumbSink implements core.EventHandler {
    public final CrashCore core;

    public BreadcrumbSink(CrashCore core) {
        this.core = core;
    }
}
