package com.ixvinix.overlay.model.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import binder.ServiceBinder;

/**
 * Base of the app's long-running services (overlays, monitor, sidebar). Binding to one hands out
 * a ServiceBinder, through which ForegroundServiceConnection reaches the service and puts it in
 * the foreground with the app's notification.
 */
public abstract class BaseService extends Service {
    public static final String ACTION_KILL_OVERLAYS = "com.ixvinix.overlay.model.BaseService.ACTION_KILL_OVERLAYS";
    public static final String ACTION_TOGGLE_OVERLAYS = "com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_OVERLAYS";
    public static final String ACTION_TOGGLE_MINIMIZER = "com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_MINIMIZER";
    public static final String ACTION_TOGGLE_SIDEBAR = "com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_SIDEBAR";

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }
}
