/*
 * Emits log lines for performance reporting, and every method is a no-op until loggingEnabled is
 * set to true. One process-wide instance is created lazily by double-checked locking. Its
 * constructor also creates the shared AppServiceProvider when none exists yet.
 */
package md;

import android.util.Log;

import java.util.Locale;

public final class PerformanceLogger {

    /**
     * Volatile, so a thread that sees the instance reference also sees it fully constructed.
     */
    public static volatile PerformanceLogger instance;
    public final AppServiceProvider logger;
    /**
     * False by default, so nothing is logged until this is switched on.
     */
    public boolean loggingEnabled = false;

    public PerformanceLogger() {
        AppServiceProvider provider;
        // Locks on the provider class, so concurrent constructors create at most one shared
        // provider.
        synchronized (AppServiceProvider.class) {
            if (AppServiceProvider.instance == null) {
                AppServiceProvider.instance = new AppServiceProvider(0);
            }
            provider = AppServiceProvider.instance;
        }
        logger = provider;
    }

    public static PerformanceLogger getInstance() {
        // The unlocked check keeps later calls from taking the lock; the second check inside the
        // lock keeps two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    public final void flush() {
        if (loggingEnabled) {
            logger.getClass();
        }
    }

    public final void formatDebug(String msg, Object... args) {
        if (loggingEnabled) {
            // The message is formatted with Locale.ENGLISH, so number formatting does not depend
            // on the device locale.
            msg = String.format(Locale.ENGLISH, msg, args);
            logger.getClass();
        }
    }

    public final void logError(String msg, Object... args) {
        if (loggingEnabled) {
            msg = String.format(Locale.ENGLISH, msg, args);
            logger.getClass();
            Log.e("FirebasePerformance", msg);
        }
    }

    public final void logInfo(String msg, Object... args) {
        if (loggingEnabled) {
            msg = String.format(Locale.ENGLISH, msg, args);
            logger.getClass();
            Log.i("FirebasePerformance", msg);
        }
    }

    public final void logWarning(String msg) {
        if (loggingEnabled) {
            logger.getClass();
            Log.w("FirebasePerformance", msg);
        }
    }

    public final void logWarningFormat(String format, Object... args) {
        if (loggingEnabled) {
            format = String.format(Locale.ENGLISH, format, args);
            logger.getClass();
            Log.w("FirebasePerformance", format);
        }
    }
}
