/*
 * Handles the SystemActionsView buttons: each action code sends one broadcast to the app itself,
 * carrying an AppMonitorService action string. Code 0 sends lock, 1 notifications, 2 quick
 * settings, and any other code the power menu. This class performs no system action itself; it
 * only sends the intent.
 */
package app.overlay.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvinix.overlay.view.overlay.SystemActionsView;
import app.util.AppUtils;

public final class SystemActionsClickListener implements View.OnClickListener {
    public final int action;
    public final SystemActionsView view;

    public SystemActionsClickListener(SystemActionsView systemActionsView, int i) {
        this.action = i;
        this.view = systemActionsView;
    }

    @Override
    public final void onClick(View view) {
        // The view is held as a plain View; only its Context is needed for sendBroadcastToSelf.
        View systemActionsView = this.view;
        switch (this.action) {
            case 0: {
                int value = SystemActionsView.INITIAL_VALUE;
                lf.g_2.e("this$0", systemActionsView);
                Context context = systemActionsView.getContext();
                lf.g_2.d("getContext(...)", context);
                // The action string is the whole message, with no extras, so whatever receives it
                // must match on the action alone.
                AppUtils.sendBroadcastToSelf(context, new Intent("com.ixvinix.overlay.model.service.AppMonitorService.ACTION_LOCK"));
                return;
            }
            case 1: {
                int value = SystemActionsView.INITIAL_VALUE;
                lf.g_2.e("this$0", systemActionsView);
                Context context = systemActionsView.getContext();
                lf.g_2.d("getContext(...)", context);
                AppUtils.sendBroadcastToSelf(context, new Intent("com.ixvinix.overlay.model.service.AppMonitorService.ACTION_NOTIFICATIONS"));
                return;
            }
            case 2: {
                int value = SystemActionsView.INITIAL_VALUE;
                lf.g_2.e("this$0", systemActionsView);
                Context context = systemActionsView.getContext();
                lf.g_2.d("getContext(...)", context);
                AppUtils.sendBroadcastToSelf(context, new Intent("com.ixvinix.overlay.model.service.AppMonitorService.ACTION_QUICK_SETTINGS"));
                return;
            }
            // Any code other than 0, 1 or 2, including negative values, sends the power menu
            // action.
            default: {
                int value = SystemActionsView.INITIAL_VALUE;
                lf.g_2.e("this$0", systemActionsView);
                Context context = systemActionsView.getContext();
                lf.g_2.d("getContext(...)", context);
                AppUtils.sendBroadcastToSelf(context, new Intent("com.ixvinix.overlay.model.service.AppMonitorService.ACTION_POWER_MENU"));
                return;
            }
        }
    }
}
