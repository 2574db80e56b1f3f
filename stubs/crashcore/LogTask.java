package crashcore;

/**
 * Stand-in for Crashlytics' "write a log line" job as the app's logger names it (see
 * crash.LogTask): the line is dropped.
 */
public class LogTask extends crash.LogTask {
    public LogTask(app.crash.CrashCore core, long timestamp, String message, int kind) {
        super(core, timestamp, message, kind);
    }
}
