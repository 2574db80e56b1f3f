package app.analytics;

import android.util.Log;

import app.overlay.background.TaskRunnable;

import com.bumptech.glide.f_2;

import crashcore.CrashCore;
import crashcore.LogTask;

import crashlytics.CrashlyticsHolder;

import engine.TextJoin;

import ext.Extensions;

/**
 * Tagged logging. Output reaches logcat only while f_2.P() returns true.
 */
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

    /**
     * When f_2.P() is false, the exception goes to crash reporting only if reportOnProduction is
     * set; otherwise it is dropped. error() always passes false.
     */
    public final void logError(String classTag, String msg, Exception ex, boolean reportOnProduction) {
        if (f_2.P()) {
            Log.e(Extensions.classTag(this), TextJoin.join4("[", classTag, "]: ", msg), ex);
        } else if (reportOnProduction) {
            // Report on crashlytics
            CrashCore core = CrashlyticsHolder.getInstance().core;
            core.worker.queue.submit(new TaskRunnable(26, core, ex));
        }
    }

    public final void info(String classTag, String msg) {
        if (f_2.P()) {
            Log.i(Extensions.classTag(this), "[" + classTag + "]: " + msg);
        }
    }

    /**
     * Unlike info, this always queues a crash-report log entry, stamped with milliseconds since
     * core.startTime.
     */
    public final void warning(String classTag, String msg) {
        info(classTag, msg);

        // Report on crashlytics as warning
        CrashlyticsHolder holder = CrashlyticsHolder.getInstance();
        String message = TextJoin.join3(classTag, ": ", msg);
        CrashCore core = holder.core;
        long elapsed = System.currentTimeMillis() - core.startTime;
        core.worker.queue.submit(new LogTask(core, elapsed, message, 0));
    }
}
