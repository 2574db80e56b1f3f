/*
 * Hands permission handling to PermissionHelper. Activity and permission results are forwarded to
 * it, and each resume asks it to ensure WRITE_EXTERNAL_STORAGE with request code 11118.
 */
package com.ixvinix.overlay.activity;

import app.settings.ActionRunnable;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.internal.ads.PermissionHelper;

import runtime.Intrinsics;

public final class ServicePermissionsActivity extends Activity {
    public static final int DEFAULT_REQUEST;
    public final PermissionHelper permissionHelper = new PermissionHelper(this);

    static {
        DEFAULT_REQUEST = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is forwarded; resultCode and data are not passed to the helper.
        this.permissionHelper.handleActivityResult(requestCode);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter("permissions", permissions);
        Intrinsics.checkNotNullParameter("grantResults", grantResults);
        // When the helper reports the permission result as handled, the framework's default
        // handling is skipped.
        if (this.permissionHelper.handlePermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PermissionHelper helper = this.permissionHelper;
        // When ensurePermission returns false, ActionRunnable with code 5 is stored as the
        // helper's pending action; when it returns true, nothing is queued.
        if (helper.ensurePermission(11118, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            return;
        }
        helper.pendingAction = new ActionRunnable(this, 5);
    }
}
