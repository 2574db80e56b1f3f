/*
 * Click handler for permission dialogs, chosen by actionType and acting on the op owner whose y
 * field holds the Activity. Action 0 opens the system write-settings screen for this package, 1
 * requests always-available Wi-Fi scanning, and any other value calls owner.x().
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.internal.ads.op;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final op owner;

    public PermissionDialogClickListener(op permissionManager, int actionType) {
        this.actionType = actionType;
        owner = permissionManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.actionType;
        op permissionManager = owner;
        switch (action) {
            case 0:
                lf.g_2.e("this$0", permissionManager);
                Activity activity = (Activity) permissionManager.y;
                try {
                    // The result returns to the Activity's onActivityResult with request code
                    // 42642. If no activity handles the intent, a long toast asks the user to
                    // grant the permission by hand.
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName())), 42642);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Please manually approve Overlays permission to draw over other apps", 1).show();
                }
                return;
            case 1:
                lf.g_2.e("this$0", permissionManager);
                try {
                    ((Activity) permissionManager.y).startActivityForResult(new Intent("android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE"), 11111);
                    return;
                } catch (Exception e) {
                    permissionManager.y();
                    return;
                }
            default:
                lf.g_2.e("this$0", permissionManager);
                permissionManager.x();
                return;
        }
    }
}
