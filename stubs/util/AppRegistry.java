package util;

import java.util.HashMap;

import core.ReportingCore;
import crashlytics.CrashlyticsHolder;

/**
 * Stand-in for the Firebase app's component registry (not served here). The only component is
 * the Crashlytics holder, whose core sends nothing.
 */
public final class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();

    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private AppRegistry() {
        components.put(CrashlyticsHolder.class, new CrashlyticsHolder(new ReportingCore()));
    }

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Object getComponent(Class<?> type) {
        return components.get(type);
    }
}
