/*
 * Dispatches system and app broadcasts to one of fourteen handlers chosen by kind, with target
 * holding the object each handler acts on. Kinds cover the overlay service's intent thread, the
 * notification listener's clear and query requests, quick-settings tile state, network type
 * detection in two near-identical variants, overlay z-order refresh, player and screen-lock state,
 * and a local fan-out to registered receivers. The network variants map ConnectivityManager's
 * active network to an app code and, when that code is 5 on a recent enough platform, register a
 * telephony listener just long enough to refine it. Kind 0 moves its work to a new thread and kind
 * 11 posts to the player's handler; the others begin their work inside onReceive.
 */
package app.overlay.background;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.service.notification.StatusBarNotification;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.d0_2;

import app.analytics.Logger2;
import app.ads.OverlayManager;
import app.intents.IntentHandler;
import app.media.NetworkModeUpdater;
import app.media.SdkInfo;
import app.overlay.model.PackageKey;
import app.player.PlayerHelper;
import app.screen.ScreenStateHolder;
import app.settings.ActionRunnable;
import app.util.AppUtils;

import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.service.OverlaysNotificationListener;
import com.ixvinix.overlay.service.TileTriggerService;
import com.ixvinix.overlay.view.OverlayHolder;
import com.google.android.gms.internal.ads.a70;
import com.google.android.gms.internal.ads.cb0;
import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.rf0;
import com.google.android.gms.internal.ads.rk0;
import com.google.android.gms.internal.ads.v50;
import com.google.android.gms.internal.ads.w71;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class OverlayReceiver extends BroadcastReceiver {

    /**
     * Selects the handler in onReceive; the cast applied to target depends on it, so a kind paired
     * with the wrong target type fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    /** The service a kind 0 receiver hands intents to (the same object as target). */
    public final Object service;

    public OverlayReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.service = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                if (intent != null && context != null) {
                    // Each intent gets its own thread, so onReceive returns at once and several
                    // intents can be processed concurrently.
                    new IntentHandlerThread(this, intent).start();
                    return;
                }
                return;
            case 1:
                // Kind 1 expects a non-null intent and serves two actions: clearing notifications
                // by package and reporting the current ones.
                boolean clearRequested = "com.ixvinix.overlay.service.OverlaysNotificationListener.ACTION_CLEAR_NOTIFICATION_BY_PACKAGE".equals(intent.getAction());
                Logger2 logger = Logger2.INSTANCE;
                OverlaysNotificationListener notificationListener = (OverlaysNotificationListener) this.target;
                if (clearRequested) {
                    String packageName = intent.getStringExtra("com.ixvinix.overlay.service.OverlaysNotificationListener.EXTRA_PACKAGE");
                    // An empty or missing package extra ends the request with nothing cancelled.
                    if (TextUtils.isEmpty(packageName)) {
                        return;
                    }
                    int defaultFlags = OverlaysNotificationListener.DEFAULT_FLAGS;
                    logger.info("OverlaysNotificationListener", "Clearing notifications for package " + packageName);
                    try {
                        HashMap notifications = notificationListener.notificationsByPackage;
                        if (notifications == null || !notifications.containsKey(packageName)) {
                            return;
                        }
                        // For each stored key, key.activityClass is passed as the tag and
                        // key.profileId as the id to cancelNotification for that package.
                        Iterator<PackageKey> iterator = ((List<PackageKey>) notificationListener.notificationsByPackage.get(packageName)).iterator();
                        while (iterator.hasNext()) {
                            PackageKey key = iterator.next();
                            int loopFlags = OverlaysNotificationListener.DEFAULT_FLAGS;
                            logger.info("OverlaysNotificationListener", "cleared notification for package " + packageName + " with id/tag: " + key.activityClass + "/" + key.profileId);
                            notificationListener.cancelNotification(packageName, key.activityClass, key.profileId);
                        }
                        return;
                    } catch (ConcurrentModificationException e) {
                        int errorFlags = OverlaysNotificationListener.DEFAULT_FLAGS;
                        logger.error("OverlaysNotificationListener", "ConcurrentModificationException", e);
                        return;
                    }
                } else if (!"com.ixvinix.overlay.service.OverlaysNotificationListener.ACTION_GET_CURRENT_NOTIFICATIONS".equals(intent.getAction()) || notificationListener.getActiveNotifications() == null) {
                    return;
                } else {
                    int defaultFlags = OverlaysNotificationListener.DEFAULT_FLAGS;
                    logger.info("OverlaysNotificationListener", "Get current notification");
                    StatusBarNotification[] activeNotifications = notificationListener.getActiveNotifications();
                    int length = activeNotifications.length;
                    for (int index = 0; index < length; index++) {
                        StatusBarNotification notification = activeNotifications[index];
                        // Only clearable, non-ongoing notifications are reported; ongoing or
                        // persistent ones are skipped.
                        if (notification.isClearable() && !notification.isOngoing()) {
                            // Each reported notification is announced to the overlay service as
                            // present (status true) and then recorded by the listener.
                            Intent changedIntent = new Intent(OverlayService.NOTIFICATION_CHANGED_ACTION);
                            changedIntent.putExtra(OverlayService.EXTRA_NOTIFICATION_PACKAGE, notification.getPackageName());
                            changedIntent.putExtra(OverlayService.EXTRA_NOTIFICATION_STATUS, true);
                            AppUtils.sendBroadcastToSelf(context, changedIntent);
                            notificationListener.storeNotification(notification);
                        }
                    }
                    return;
                }
            case 2:
                if (OverlayService.PROFILE_STATE_RESPONSE_ACTION.equals(intent.getAction())) {
                    boolean active = intent.getBooleanExtra("state", false);
                    TileTriggerService tileTriggerService = (TileTriggerService) this.target;
                    // Requests a listening-state update for this tile service, then shows state 2
                    // (Tile.STATE_ACTIVE) for an active profile and 1 (STATE_INACTIVE) otherwise.
                    TileService.requestListeningState(context, new ComponentName(tileTriggerService, TileTriggerService.class));
                    Tile qsTile = tileTriggerService.getQsTile();
                    qsTile.setState(active ? 2 : 1);
                    qsTile.updateTile();
                    return;
                }
                return;
            case 3:
                ((d0_2) this.target).m();
                return;
            case 4:
                ((da_2) this.target).c();
                return;
            case 5:
                ((eb) this.target).c(3);
                return;
            case 6:
                a70 networkObserver = (a70) this.target;
                int networkType = 0;
                // Starts at 0, which stays the result if the connectivity service is missing or a
                // SecurityException interrupts the lookup.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            // Non-mobile types map directly: Wi-Fi (1) gives 2, WiMAX (6) gives 5,
                            // Ethernet (9) gives 7, and any other non-mobile type gives 8; mobile
                            // types 0, 4 and 5 keep 0 until the subtype switch.
                            if (type != 0) {
                                if (type == 1) {
                                    networkType = 2;
                                } else if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        networkType = type != 9 ? 8 : 7;
                                    } else {
                                        networkType = 5;
                                    }
                                }
                            }
                            // Mobile connections are classified by their subtype.
                            if (type == 0 || type == 4 || type == 5) {
                                // Example: subtype 13 (LTE) gives 5, subtype 18 (IWLAN) gives 2,
                                // subtype 20 (NR) gives 9 only when cb0.a is at least 29 and
                                // otherwise leaves 0, and unknown subtypes give 6.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        if (cb0.a >= 29) {
                                            networkType = 9;
                                            break;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        } else {
                            // A missing or disconnected active network gives 1.
                            networkType = 1;
                        }
                    } catch (SecurityException e) {
                    }
                }
                // The refinement below runs only when cb0.a is at least 31 and the mapped code is
                // 5; every other result goes straight to a70.g.
                int sdkInt = cb0.a;
                // LTE may actually be 5G; a telephony callback refines the result.
                if (sdkInt >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        if (telephonyManager != null) {
                            // The callback is registered on the main executor and unregistered
                            // immediately; on this path the code leaves reporting to the callback
                            // and does not call a70.g itself.
                            v50 callback = new v50(networkObserver);
                            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                            telephonyManager.unregisterTelephonyCallback(callback);
                            return;
                        }
                        // A missing telephony service throws here and is caught below, so the code
                        // falls back to reporting 5.
                        throw null;
                    } catch (RuntimeException e) {
                        a70.g(networkObserver, 5);
                        return;
                    }
                }
                a70.g(networkObserver, networkType);
                return;
            case 7:
                // Skips the sticky broadcast replayed at registration, so only broadcasts sent
                // afterwards are handled.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                nn adsReceiver = (nn) this.target;
                adsReceiver.i(w71.c(context, intent, (i80) adsReceiver.N, (rf0) adsReceiver.M));
                return;
            case 8:
                if (intent != null) {
                    ((IntentHandler) this.target).handleIntent(intent);
                    return;
                }
                return;
            case 9:
                // Same mapping as kind 6 but with SdkInfo.SDK_INT as the version source; for
                // subtype 20 below SDK 29 it sets 0 explicitly, which matches the 0 that kind 6
                // leaves in place.
                int detectedType = 0;
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivity != null) {
                    try {
                        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {
                            int connectionType = networkInfo.getType();
                            if (connectionType != 0) {
                                if (connectionType == 1) {
                                    detectedType = 2;
                                } else if (connectionType != 4 && connectionType != 5) {
                                    if (connectionType != 6) {
                                        detectedType = connectionType != 9 ? 8 : 7;
                                    } else {
                                        detectedType = 5;
                                    }
                                }
                            }
                            // Mobile connections are classified by their subtype.
                            if (connectionType == 0 || connectionType == 4 || connectionType == 5) {
                                switch (networkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        detectedType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        detectedType = 4;
                                        break;
                                    case 13:
                                        detectedType = 5;
                                        break;
                                    case 18:
                                        detectedType = 2;
                                        break;
                                    case 20:
                                        detectedType = SdkInfo.SDK_INT >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        detectedType = 6;
                                        break;
                                }
                            }
                        } else {
                            detectedType = 1;
                        }
                    } catch (SecurityException e) {
                    }
                }
                int sdkVersion = SdkInfo.SDK_INT;
                NetworkModeUpdater networkModeUpdater = (NetworkModeUpdater) this.target;
                // LTE may actually be 5G; a one-shot telephony listener refines the result.
                if (sdkVersion >= 29 && detectedType == 5) {
                    // Unlike kind 6 this refines from SDK 29 on, and on success it returns without
                    // updating here, because the listener itself calls NetworkModeUpdater.update.
                    try {
                        TelephonyManager telephony = (TelephonyManager) context.getSystemService("phone");
                        // getClass turns a null manager into a NullPointerException, which the
                        // catch below absorbs, so the code falls through and reports 5.
                        telephony.getClass();
                        TelephonyStateListener listener = new TelephonyStateListener(networkModeUpdater, 1);
                        // Below SDK 31 it listens for service state (flag 1,
                        // LISTEN_SERVICE_STATE); from 31 on it listens for display info (1048576,
                        // LISTEN_DISPLAY_INFO_CHANGED), matching the two mode 1 callbacks in
                        // TelephonyStateListener.
                        if (sdkVersion < 31) {
                            telephony.listen(listener, 1);
                        } else {
                            telephony.listen(listener, 1048576);
                        }
                        // Flag 0 removes the listener right after registering it.
                        telephony.listen(listener, 0);
                        return;
                    } catch (RuntimeException e) {
                    }
                }
                NetworkModeUpdater.update(networkModeUpdater, detectedType);
                return;
            case 10:
                // Kind 10 expects a non-null action; other actions are ignored.
                if (intent.getAction().equals(ProfileOverlaysActivity.OVERLAY_ORDER_CHANGED_ACTION)) {
                    ProfileOverlaysActivity overlaysActivity = (ProfileOverlaysActivity) this.target;
                    // All overlay views are removed and re-added in zOrderList order, since later
                    // children draw on top; each holder's data is then passed to both
                    // updateOverlay calls.
                    overlaysActivity.dragLayer.removeAllViews();
                    ArrayList<OverlayHolder> zOrderList = overlaysActivity.zOrderList;
                    if (zOrderList != null) {
                        Iterator<OverlayHolder> holders = zOrderList.iterator();
                        while (holders.hasNext()) {
                            OverlayHolder holder = holders.next();
                            overlaysActivity.dragLayer.addView(holder);
                            overlay.util.OverlayUtils.updateOverlay(holder.overlayData);
                            OverlayManager.getInstance(overlaysActivity).updateOverlay(holder.overlayData);
                        }
                        return;
                    }
                    // With no list, the layer stays empty after removeAllViews and a long toast is
                    // shown.
                    Toast.makeText(overlaysActivity, "No Overlays found", 1).show();
                    return;
                }
                return;
            case 11:
                PlayerHelper playerHelper = (PlayerHelper) this.target;
                ((Handler) playerHelper.handler).post(new ActionRunnable(playerHelper, 13));
                return;
            case 12:
                rk0 localReceivers = (rk0) this.target;
                // Matching checks only each filter's action, not its data or categories, and all
                // matches are collected into a list before any receiver is called, so the map is
                // not being iterated while receivers run.
                synchronized (localReceivers) {
                    ArrayList matching = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) localReceivers.I).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            matching.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = matching.size();
                    for (int receiverIndex = 0; receiverIndex < size; receiverIndex++) {
                        ((BroadcastReceiver) matching.get(receiverIndex)).onReceive(context, intent);
                    }
                }
                return;
            default:
                // SCREEN_ON is not handled, so turning the screen on leaves unlocked false until
                // the user gets past the lock screen; any other action changes nothing.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    ((ScreenStateHolder) this.target).unlocked = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenStateHolder) this.target).unlocked = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
