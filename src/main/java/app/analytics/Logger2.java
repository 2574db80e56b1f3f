/*
 * Routes the app's tagged log messages to logcat and, for warnings and chosen errors, to the
 * crash-reporting queue. Logcat output from info and logError happens only when f_2.P() returns
 * true. warning always queues a LogTask on the CrashCore. logError queues a TaskRunnable only when
 * f_2.P() is false and reportOnProduction is set. All aliases and static Object-tagged forms go
 * through the single INSTANCE to these instance methods.
 */
package app.analytics;

import android.util.Log;

import app.overlay.background.TaskRunnable;

import com.bumptech.glide.f_2;

import crashcore.CrashCore;
import crashcore.LogTask;

import crashlytics.CrashlyticsHolder;

import engine.TextJoin;

import ext.Extensions;

public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    public final void verbose(String classTag, String msg) {
        if (f_2.P()) {
            Extensions.classTag(this);
        }
    }

    public final void error(String classTag, String msg, Exception ex) {
        logError(classTag, msg, ex, false);
    }

    public final void logError(String classTag, String msg, Exception ex, boolean reportOnProduction) {
        if (f_2.P()) {
            Log.e(Extensions.classTag(this), TextJoin.join4("[", classTag, "]: ", msg), ex);
        } else if (reportOnProduction) {
            // Report on crashlytics
            CrashCore core = CrashlyticsHolder.getInstance().core;
            // Reached only when f_2.P() is false and reportOnProduction is true; error() always
            // passes false, so it never gets here.
            core.worker.queue.submit(new TaskRunnable(26, core, ex));
        }
    }

    public final void info(String classTag, String msg) {
        if (f_2.P()) {
            // The caller's tag goes into the message, not the logcat tag: classTag "Main" and msg
            // "ready" give "[Main]: ready" under this logger's own class tag.
            Log.i(Extensions.classTag(this), "[" + classTag + "]: " + msg);
        }
    }

    public final void warning(String classTag, String msg) {
        // Goes through info first, so logcat output still depends on f_2.P(); the crash report
        // below is queued on every call, whatever f_2.P() returns.
        info(classTag, msg);

        // Report on crashlytics as warning
        CrashlyticsHolder holder = CrashlyticsHolder.getInstance();
        String message = TextJoin.join3(classTag, ": ", msg);
        CrashCore core = holder.core;
        // Milliseconds since core.startTime, passed to the LogTask together with the joined
        // message.
        long elapsed = System.currentTimeMillis() - core.startTime;
        core.worker.queue.submit(new LogTask(core, elapsed, message, 0));
    }

    // The same logger under the other names callers use.
    public static final Logger2 logger = INSTANCE;
    public static final Logger2 instance = INSTANCE;
    public static final Logger2 Companion = INSTANCE;

    public final void log(String classTag, String msg) {
        info(classTag, msg);
    }

    public final void debug(String classTag, String msg) {
        info(classTag, msg);
    }

    // Static forms for the Kotlin callers, which call the logger without INSTANCE. The tag is
    // taken as Object so that these do not clash with the instance methods above.

    public static void info(Object classTag, String msg) {
        INSTANCE.info(String.valueOf(classTag), msg);
    }

    /**
     * Same output as info; debug and d have no separate level.
     */
    public static void debug(Object classTag, String msg) {
        INSTANCE.info(String.valueOf(classTag), msg);
    }

    public static void d(Object classTag, String msg) {
        INSTANCE.info(String.valueOf(classTag), msg);
    }

    public static void verbose(Object classTag, String msg) {
        INSTANCE.verbose(String.valueOf(classTag), msg);
    }

    public static void warning(Object classTag, String msg) {
        INSTANCE.warning(String.valueOf(classTag), msg);
    }

    public static void error(Object classTag, String msg, Throwable ex) {
        // A Throwable that is not an Exception, such as an Error, is wrapped in new Exception(ex)
        // because the instance methods accept only Exception; reportOnProduction is false, as in
        // error().
        INSTANCE.logError(String.valueOf(classTag), msg, ex instanceof Exception ? (Exception) ex : new Exception(ex), false);
    }

    public static void logError(Object classTag, String msg, Throwable ex, boolean reportOnProduction) {
        INSTANCE.logError(String.valueOf(classTag), msg, ex instanceof Exception ? (Exception) ex : new Exception(ex), reportOnProduction);
    }
}
