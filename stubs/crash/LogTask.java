package crash;

/**
 * Stand-in for Crashlytics' "write a log line" job (not served here): the line is dropped.
 */
public class LogTask implements Runnable {
    public LogTask(app.crash.CrashCore core, long timestamp, String message, int kind) {
    }

    @Override
    public void run() {
    }
}
