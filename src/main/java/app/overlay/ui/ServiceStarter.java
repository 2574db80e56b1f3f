/*
 * Runnable that sets the overlay, sidebar and monitor services to match values captured at
 * construction. run starts OverlayService when there are profiles or the monitor is required. It
 * starts or stops SidebarService from the stored sidebar state and the sidebar level. It starts or
 * stops MonitorService from the monitor flag. Starts go through OverlayManager; stops call
 * stopService on the app context.
 */
package app.overlay.ui;

import android.content.Context;
import android.content.Intent;

import app.analytics.Logger2;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.service.MonitorService;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.service.SidebarService;

import ext.Extensions;

import app.overlay.support.Prefs;

import java.util.ArrayList;

public final class ServiceStarter implements Runnable {
    public final ArrayList profiles;
    public final boolean monitorRequired;
    public final OverlaysApp app;
    public final int sidebarLevel;

    public ServiceStarter(ArrayList profiles, boolean monitorRequired, OverlaysApp app, int sidebarLevel) {
        this.profiles = profiles;
        this.monitorRequired = monitorRequired;
        this.app = app;
        this.sidebarLevel = sidebarLevel;
    }

    @Override
    public final void run() {
        ArrayList profiles = this.profiles;
        // The OverlaysApp serves as the Context for every intent and stopService call below.
        Context context = app;
        boolean empty = profiles.isEmpty();
        Logger2 logger = Logger2.INSTANCE;
        OverlayManager manager = OverlayManager.INSTANCE;
        boolean monitorRequired = this.monitorRequired;

        // Check if OverlayService must be launched (if there are profiles or monitor required)
        if (!empty || monitorRequired) {
            logger.verbose(Extensions.classTag(manager),
                    "Starting OverlayService for ".concat(!profiles.isEmpty() ? "general profiles" : "other services"));
            manager.startServiceSafely(new Intent(context, OverlayService.class));
        }

        // Check if Sidebar must be launched or stopped
        if (Prefs.getSidebarState() && sidebarLevel > 0) {
            logger.info(Extensions.classTag(manager), "Starting SidebarService");
            manager.startServiceSafely(new Intent(context, SidebarService.class));
        } else {
            logger.info(Extensions.classTag(manager), "Stopping SidebarService");
            context.stopService(new Intent(context, SidebarService.class));
        }

        // Check if MonitorService must be launched or stopped
        if (monitorRequired) {
            manager.startMonitorService();
        } else {
            logger.info(Extensions.classTag(manager), "Stopping MonitorService");
            context.stopService(new Intent(context, MonitorService.class));
        }
    }
}
