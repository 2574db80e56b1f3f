package reporting;

import core.CrashlyticsCore;

/**
 * Stand-in for Firebase Crashlytics' entry point (not served here). It only holds the core whose
 * data-collection switch the app sets at start-up; no crash report is collected or sent.
 */
public final class CrashReporter {
    private static CrashReporter instance;

    public final CrashlyticsCore core;

    private CrashReporter(CrashlyticsCore core) {
        this.core = core;
    }

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter(new CrashlyticsCore());
        }
        return instance;
    }
}
