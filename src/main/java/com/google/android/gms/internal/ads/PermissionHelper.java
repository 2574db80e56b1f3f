package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks the activity's user for one permission at a time. pendingAction runs once the answer to
 * the request comes back, whether by the permission dialog or by a settings screen.
 */
public final class PermissionHelper {

    public final Activity activity;
    public Runnable pendingAction;
    private int pendingRequestCode = -1;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** True when the permission is held; otherwise it is requested under the code and false is returned. */
    public boolean ensurePermission(int requestCode, String permission) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        pendingRequestCode = requestCode;
        activity.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    public void handleActivityResult(int requestCode) {
        answer(requestCode);
    }

    /** True when the result answers this helper's request. */
    public boolean handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return answer(requestCode);
    }

    private boolean answer(int requestCode) {
        if (requestCode != pendingRequestCode) {
            return false;
        }
        pendingRequestCode = -1;
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
        return true;
    }
}
