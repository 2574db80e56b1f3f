// Neighbour of androidx.core's activity-recreation code that app.overlay.task.TaskRunnable holds
// (core's ActivityRecreator, not public): the framework's stop methods it may call, looked up
// once; null when the platform lacks them.
package activity;

import android.os.IBinder;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Method PERFORM_STOP_WITH_REASON = find("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method PERFORM_STOP = find("performStopActivity", IBinder.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Method find(String name, Class<?>... parameterTypes) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
