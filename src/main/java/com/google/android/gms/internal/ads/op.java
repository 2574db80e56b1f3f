package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import app.ads.PermissionDialogClickListener;
import app.overlay.model.OverlayAppSettings;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * Several roles, by constructor:
 * - the overlay permissions handler of an activity (y) and the fragment it serves (H): before an
 *   overlay profile starts it makes sure the app may draw over other apps, and the brightness
 *   slider (event type 39) may change system settings; what was waiting runs once the user has
 *   answered;
 * - the views of a three-button bar: y, H, I the buttons and J the root;
 * - a logger that waits at most a timeout (H the factory, I the unit);
 * - a scope over a registry (H), with no parent (y); a child scope (z) keeps its parent in y.
 */
public final class op {

    public static final int REQUEST_OVERLAY_PERMISSION = 42641;

    public Object y;
    public Object H;
    public Object I;
    public Object J;
    public int kind;
    private Object pendingAction;

    public op(Activity activity) {
        this.y = activity;
    }

    public op(Context context, Object host) {
        this.y = context;
        this.H = host;
    }

    public op(Object factory, TimeUnit unit) {
        this.H = factory;
        this.I = unit;
    }

    public op(Object first, Object second, Object third, Object root, int kind) {
        this.y = first;
        this.H = second;
        this.I = third;
        this.J = root;
        this.kind = kind;
    }

    private java.util.HashMap variables;

    /** Defines a name in this scope. */
    public void K(String name, Object value) {
        if (variables == null) {
            variables = new java.util.HashMap();
        }
        variables.put(name, value);
    }

    /** A scope below this one. */
    public op z() {
        op child = new op((Context) null, H);
        child.y = this;
        return child;
    }

    /**
     * True when the profile may start now. Otherwise the missing permission is asked for and
     * onGranted waits for the answer.
     */
    public boolean m(OverlayAppSettings profile, Object onGranted) {
        Activity activity = (Activity) y;
        if (!Settings.canDrawOverlays(activity)) {
            pendingAction = onGranted;
            v();
            return false;
        }
        if (profile.eventType == 39 && !Settings.System.canWrite(activity)) {
            pendingAction = onGranted;
            new AlertDialog.Builder(activity)
                    .setTitle("Permission needed")
                    .setMessage("The brightness overlay needs permission to change system settings.")
                    .setPositiveButton(android.R.string.ok, new PermissionDialogClickListener(this, 0))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return false;
        }
        return true;
    }

    /** Explains why drawing over other apps is needed and offers its settings screen. */
    public void v() {
        new AlertDialog.Builder((Activity) y)
                .setTitle("Permission needed")
                .setMessage("Overlays needs permission to draw over other apps to show overlays.")
                .setPositiveButton(android.R.string.ok, new PermissionDialogClickListener(this, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Opens the screen where the user lets this app draw over other apps. */
    public void x() {
        Activity activity = (Activity) y;
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), REQUEST_OVERLAY_PERMISSION);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Please manually approve Overlays permission to draw over other apps", Toast.LENGTH_LONG).show();
        }
    }

    /** Where asking for always-available scanning failed: the Wi-Fi settings instead. */
    public void y() {
        Activity activity = (Activity) y;
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Please turn on Wi-Fi scanning in the settings", Toast.LENGTH_LONG).show();
        }
    }

    /** The answer to a permission request: what was waiting runs when everything was granted. */
    public void s(int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                pendingAction = null;
                return;
            }
        }
        Object action = pendingAction;
        pendingAction = null;
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else if (action instanceof Function0) {
            ((Function0) action).invoke();
        }
    }
}
