/*
 * Wraps a ReportingCore and looks up the instance registered for this class through AppRegistry.
 * getInstance throws NullPointerException with a fixed message instead of returning null.
 */
package crashlytics;

import core.ReportingCore;

import util.AppRegistry;

public final class CrashlyticsHolder {
    public final ReportingCore core;

    public CrashlyticsHolder(ReportingCore core) {
        this.core = core;
    }

    public static CrashlyticsHolder getInstance() {
        CrashlyticsHolder holder = (CrashlyticsHolder) AppRegistry.getInstance().getComponent(CrashlyticsHolder.class);
        if (holder != null) {
            return holder;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
