package crash;

/**
 * Stand-in for the Crashlytics core as the breadcrumb code names it (see app.crash.CrashCore).
 */
public class CrashCore extends app.crash.CrashCore {
}
