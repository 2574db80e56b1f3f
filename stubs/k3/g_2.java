// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package k3;

import android.content.Context;

public final class g_2 {
    private g_2() {
    }

    /** Switches an app component on or off. */
    public static void a(Context context, Class<?> component, boolean enabled) {
        androidx.work.impl.utils.PackageManagerHelper.setComponentEnabled(context, component, enabled);
    }

    /**
     * Switches one of the work library's constraint proxies on or off, by its simple name (the
     * library keeps the class that nests them package-private).
     */
    public static void a(Context context, String proxyName, boolean enabled) {
        android.content.ComponentName component = new android.content.ComponentName(context,
                "androidx.work.impl.background.systemalarm.ConstraintProxy$" + proxyName);
        context.getPackageManager().setComponentEnabledSetting(component,
                enabled ? android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                android.content.pm.PackageManager.DONT_KILL_APP);
    }
}
