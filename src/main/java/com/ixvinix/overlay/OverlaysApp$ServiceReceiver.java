/*
 * Dispatches the app's four overlay control actions. Kill stops every service through
 * OverlayManager, and the sidebar toggle asks OverlayManager for the opposite of
 * SidebarService.expanded. The overlay and minimizer toggles are forwarded to the app itself as
 * OverlayService broadcasts.
 */
package com.ixvinix.overlay;

import com.ixvinix.overlay.service.SidebarService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixvinix.overlay.service.OverlayService;

import core.AppContext;

import app.overlay.ui.OverlayManager;

import app.util.AppUtils;

public final class OverlaysApp$ServiceReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent, or an intent without an action, is ignored before anything else runs.
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        // Below SDK level 31 the close-system-dialogs broadcast is sent before the action is
        // matched, so even an unrecognized action triggers it.
        if (Build.VERSION.SDK_INT < 31) {
            AppContext.getContext().sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
        OverlayManager overlayManager = OverlayManager.shared;
        // The switch selects on the action's hash and then confirms the match with equals, so a
        // different action that shares a hash returns without doing anything.
        switch (action.hashCode()) {
            case -1734687512:
                if (!action.equals("com.ixvinix.overlay.model.BaseService.ACTION_KILL_OVERLAYS")) {
                    return;
                }
                overlayManager.stopAllServices();
                return;
            case -137646926:
                if (!action.equals("com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_OVERLAYS")) {
                    return;
                }
                OverlaysApp context2 = AppContext.getContext();
                Intent intentTriggerAction = new Intent(OverlayService.TOGGLE_OVERLAYS_ACTION);
                AppUtils.sendBroadcastToSelf(context2, intentTriggerAction);
                return;
            case -2092723507:
                if (!action.equals("com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_SIDEBAR")) {
                    return;
                }
                // Passes the negation of the sidebar's current expanded flag, so each broadcast
                // flips the state.
                overlayManager.toggleSidebar(context, !SidebarService.expanded);
                return;
            case 1602222277:
                if (!action.equals("com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_MINIMIZER")) {
                    return;
                }
                OverlaysApp context4 = AppContext.getContext();
                Intent intentTriggerAction2 = new Intent(OverlayService.GLOBAL_MINIMIZER_SETTINGS_UPDATE_ACTION);
                // Unlike the overlay toggle, the minimizer broadcast carries both toggle and force
                // extras set to true.
                intentTriggerAction2.putExtra("toggle", true);
                intentTriggerAction2.putExtra("force", true);
                AppUtils.sendBroadcastToSelf(context4, intentTriggerAction2);
                return;
            default:
        }
    }
}
