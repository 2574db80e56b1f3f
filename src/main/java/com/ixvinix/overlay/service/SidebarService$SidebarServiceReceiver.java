/*
 * Routes broadcasts that the sidebar service registers for onto that service's fields and methods.
 * An outside click collapses an expanded sidebar and sets reopenPending. A later toggle broadcast
 * that finds the flag set and the sidebar collapsed is absorbed once instead of reopening it.
 * Profile-state broadcasts add ids to or remove them from the service's running-id set, then copy
 * that whole set into the sidebar adapter. Configuration, reload and explicit-state broadcasts
 * each call one service or sidebar method.
 */
package com.ixvinix.overlay.service;

import app.analytics.Logger2;
import app.adapters.SidebarAdapter;

import tasks.ReceiverDelayTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixvinix.overlay.view.sidebar.SideBar;

import java.util.HashSet;

public class SidebarService$SidebarServiceReceiver extends BroadcastReceiver {

    public final SidebarService service;

    public SidebarService$SidebarServiceReceiver(SidebarService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.ixvinix.overlay.service.SidebarService.ACTION_CLICK_OUTSIDE")) {
            if (SidebarService.expanded) {
                // The flag is set before toggleSidebar flips expanded to false, so a toggle
                // broadcast that arrives afterwards takes the early return below and only clears
                // the flag.
                service.reopenPending = true;

                service.toggleSidebar();

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ReceiverDelayTask(this, 6), 500);
            }
        } else {
            if (action.equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
                service.updateSidebarLayout();
            } else if (action.equals("com.ixvinix.overlay.service.SidebarService.BROADCAST_PROFILE_STATE_CHANGED")) {
                // A missing id defaults to -1, which is added or removed like any other id.
                int profileId = intent.getIntExtra("com.ixvinix.overlay.service.SidebarService.EXTRA_PROFILE_ID", -1);
                boolean running = intent.getBooleanExtra("com.ixvinix.overlay.service.SidebarService.EXTRA_PROFILE_STATE", false);

                // The set ignores duplicates, so a repeated "running" for the same id leaves the
                // size unchanged, and removing an id that is not present changes nothing.
                if (running)
                    service.runningProfileIds.add(profileId);
                else
                    service.runningProfileIds.remove(profileId);

                Logger2.INSTANCE.info(service.tag, "Running profiles ids size: "
                        + service.runningProfileIds.size());

                SideBar sideBar = service.sideBar;
                if (sideBar != null) {
                    HashSet profileIds = service.runningProfileIds;
                    Logger2.INSTANCE.info(sideBar.tag, "@@Running profiles ids size: " + profileIds.size());
                    sideBar.adapter.notifyDataSetChanged();
                    SidebarAdapter adapter = sideBar.adapter;
                    // The adapter's selection is replaced wholesale: cleared, then filled with
                    // every running id, so ids no longer running drop out.
                    HashSet adapterIds = adapter.selectedPackages;
                    adapterIds.clear();
                    adapterIds.addAll(profileIds);
                    Logger2.INSTANCE.info(adapter.tag, "## Running profiles ids size: " + profileIds.size());
                    adapter.notifyDataSetChanged();
                }
            } else if ("com.ixvinix.overlay.service.SidebarService.BROADCAST_TOGGLE_SIDEBAR".equals(action)) {
                if (service.reopenPending && !SidebarService.expanded) {
                    service.reopenPending = false;
                    return;
                }
                service.toggleSidebar();
            } else if ("com.ixvinix.overlay.service.SidebarService.BROADCAST_RELOAD_SIDEBAR_DATA".equals(action)) {
                if (service.sideBar != null)
                    service.sideBar.refreshItems();
            } else if ("com.ixvinix.overlay.service.SidebarService.BROADCAST_SIDEBAR_STATE".equals(action)) {
                boolean force = intent.getBooleanExtra(
                        "com.ixvinix.overlay.service.SidebarService.EXTRA_TOGGLE_FORCE", false);
                // The extra names the wanted state, and the sidebar toggles only when it differs
                // from the current one: force=true while collapsed opens it, force=false while
                // expanded closes it, and the other two cases do nothing.
                if ((force && !SidebarService.expanded) || (!force && SidebarService.expanded))
                    service.toggleSidebar();
            }
        }
    }
}
