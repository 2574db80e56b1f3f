package crashcore;

/**
 * Stand-in for the Crashlytics core as the app's logger names it (see app.crash.CrashCore).
 */
public class CrashCore extends crash.CrashCore {
}
