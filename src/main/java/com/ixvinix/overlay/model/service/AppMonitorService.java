/*
 * Runs as the app's accessibility service with two jobs. onServiceConnected registers
 * actionReceiver for eight ACTION_ strings, and each matching broadcast becomes a single
 * performGlobalAction call. onAccessibilityEvent turns a window-state change into a
 * WINDOW_STATE_CHANGED_INTENT broadcast carrying the package under EXTRA_PACKAGE. lastPackage is
 * the only state kept between events, and onDestroy unregisters the receiver.
 */
package com.ixvinix.overlay.model.service;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import app.util.AppUtils;

/**
 * The app's accessibility service. It tells the monitor which app came to the front (so app
 * triggers and blacklists apply), and performs the system actions that the navigation and
 * system-action overlays ask for by broadcast.
 */
public final class AppMonitorService extends AccessibilityService {
    /**
     * Incoming intents match these action strings exactly. An intent whose action is not one of
     * them does nothing.
     */
    public static final String WINDOW_STATE_CHANGED_INTENT = "com.ixvinix.overlay.model.service.AppMonitorService.WINDOW_STATE_CHANGED_INTENT";
    public static final String EXTRA_PACKAGE = "applicationPackageKey";
    public static final String ACTION_BACK = "com.ixvinix.overlay.model.service.AppMonitorService.ACTION_BACK";
    public static final String ACTION_HOME = "com.ixvinix.overlay.model.service.AppMonitorService.ACTION_HOME";
    public static final String ACTION_RECENTS = "com.ixvinix.overlay.model.service.AppMonitorService.ACTION_RECENTS";
    public static final String ACTION_LOCK = "com.ixvinix.overlay.model.service.AppMonitorService.ACTION_LOCK";
    public static final String ACTION_NOTIFICATIONS = "com.ixvinix.overlay.model.service.AppMonitorService.ACTION_NOTIFICATIONS";
    public static final String ACTION_QUICK_SETTINGS = "com.ixvinix.overlay.model.service.AppMonitorService.ACTION_QUICK_SETTINGS";
    public static final String ACTION_POWER_MENU = "com.ixvinix.overlay.model.service.AppMonitorService.ACTION_POWER_MENU";
    public static final String ACTION_SCREENSHOT = "com.ixvinix.overlay.model.service.AppMonitorService.ACTION_SCREENSHOT";

    /**
     * Starts as null, so the first package seen is always reported.
     */
    public String lastPackage;

    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without an action is ignored rather than passed to the switch.
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case ACTION_BACK:
                    performGlobalAction(GLOBAL_ACTION_BACK);
                    break;
                case ACTION_HOME:
                    performGlobalAction(GLOBAL_ACTION_HOME);
                    break;
                case ACTION_RECENTS:
                    performGlobalAction(GLOBAL_ACTION_RECENTS);
                    break;
                case ACTION_NOTIFICATIONS:
                    performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
                    break;
                case ACTION_QUICK_SETTINGS:
                    performGlobalAction(GLOBAL_ACTION_QUICK_SETTINGS);
                    break;
                case ACTION_POWER_MENU:
                    performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);
                    break;
                case ACTION_LOCK:
                    // The lock-screen and screenshot global actions exist only from API 28. On
                    // older devices ACTION_LOCK and ACTION_SCREENSHOT do nothing.
                    if (Build.VERSION.SDK_INT >= 28) {
                        performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);
                    }
                    break;
                case ACTION_SCREENSHOT:
                    if (Build.VERSION.SDK_INT >= 28) {
                        performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        // Actions are registered only after the service connects. Broadcasts sent earlier are not
        // received.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_BACK);
        filter.addAction(ACTION_HOME);
        filter.addAction(ACTION_RECENTS);
        filter.addAction(ACTION_LOCK);
        filter.addAction(ACTION_NOTIFICATIONS);
        filter.addAction(ACTION_QUICK_SETTINGS);
        filter.addAction(ACTION_POWER_MENU);
        filter.addAction(ACTION_SCREENSHOT);
        AppUtils.registerReceiverCompat(this, actionReceiver, filter, false);
    }

    /** Each app that comes to the front is reported once, until another one does. */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only window-state changes mark a new front app, and every other event type is dropped.
        if (event == null || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }
        CharSequence packageName = event.getPackageName();
        // For example, front apps A, A, B, A produce three broadcasts: A, B and A again. The
        // second A is dropped.
        if (TextUtils.isEmpty(packageName) || TextUtils.equals(packageName, lastPackage)) {
            return;
        }
        lastPackage = packageName.toString();
        Intent intent = new Intent(WINDOW_STATE_CHANGED_INTENT);
        intent.putExtra(EXTRA_PACKAGE, lastPackage);
        AppUtils.sendBroadcastToSelf(this, intent);
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException e) {
            // Never connected, so never registered.
        }
        // The receiver is released before the framework tears the service down.
        super.onDestroy();
    }
}
