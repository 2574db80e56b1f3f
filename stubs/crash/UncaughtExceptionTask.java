package crash;

/**
 * Stand-in for Crashlytics' "record an uncaught exception" job (not served here): nothing is
 * recorded.
 */
public final class UncaughtExceptionTask implements java.util.concurrent.Callable<Object> {
    public UncaughtExceptionTask(CrashController controller, long timestamp, Throwable error, Thread thread, Object settings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
