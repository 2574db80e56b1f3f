/*
 * Keeps one process-wide count of started activities: each start adds one and each stop takes one
 * away, so the count returns to 0 once no activity is started, and the other callbacks do nothing.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's activities that are started: at 0 the app is in the background.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance and the ActivityCounter subclass share it.
     */
    public static int startedCount;

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
