package core;

/**
 * Stand-in for the Crashlytics core as its component holder names it (see app.crash.CrashCore).
 */
public class ReportingCore extends crashcore.CrashCore {
}
