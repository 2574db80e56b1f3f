package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission checks, and the start of a service that must run in the foreground.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Starts the service as a foreground service (it must call startForeground soon); null does nothing. */
    public static void ensureStarted(Context context, Intent serviceIntent) {
        if (serviceIntent != null) {
            ContextCompat.startForegroundService(context, serviceIntent);
        }
    }

    /** Asks the user for the one permission; the answer goes to the activity's permission result. */
    public static void requestPermission(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
    }
}
