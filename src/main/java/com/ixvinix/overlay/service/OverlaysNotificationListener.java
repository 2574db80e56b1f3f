/*
 * Relays each posted notification's title and text as an internal trigger broadcast and keeps a
 * per-package list of clearable, non-ongoing notifications. For those notifications,
 * onNotificationPosted drops a repeat post from the same package within 500 ms, starts a
 * TaskRunnable3 thread, announces that the package has a notification and records a PackageKey
 * through storeNotification. onNotificationRemoved deletes the matching keys and announces each
 * removal. A receiver registered in onCreate takes clear-by-package and get-current commands, and
 * onListenerDisconnected asks the system to rebind.
 */
package com.ixvinix.overlay.service;

import app.util.AppUtils;

import app.overlay.background.OverlayReceiver;
import app.overlay.background.TaskRunnable3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.overlay.model.PackageKey;

import app.analytics.Logger2;

import text.StringFormatter;

public class OverlaysNotificationListener extends NotificationListenerService {
  public static final int DEFAULT_FLAGS = 0;
  /**
   * Maps a package name to its PackageKey list, newest first; created in onCreate and again on
   * demand in storeNotification.
   */
  public HashMap notificationsByPackage;
  public OverlayReceiver commandReceiver;
  /**
   * Package and post time of the last notification that passed the repeat filter; used only by
   * that filter.
   */
  public String lastPostedPackage = null;
  public long lastPostTime = 0L;

  @Override
  public final void onCreate() {
    super.onCreate();

    notificationsByPackage = new HashMap();

    commandReceiver = new OverlayReceiver(this, 1);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.ixvinix.overlay.service.OverlaysNotificationListener.ACTION_CLEAR_NOTIFICATION_BY_PACKAGE");
    intentFilter.addAction("com.ixvinix.overlay.service.OverlaysNotificationListener.ACTION_GET_CURRENT_NOTIFICATIONS");
    AppUtils.registerReceiverCompat(this, commandReceiver, intentFilter, false);

    Logger2.INSTANCE.info("OverlaysNotificationListener", "created");
  }

  @Override
  public final void onDestroy() {
    HashMap map = notificationsByPackage;
    if (map != null) {
      map.clear();
    }

    OverlayReceiver receiver = commandReceiver;
    if (receiver != null) {
      unregisterReceiver(receiver);
    }

    Logger2.INSTANCE.info("OverlaysNotificationListener", "Closed");
    super.onDestroy();
  }

  @Override
  public final void onListenerDisconnected() {
    super.onListenerDisconnected();
    // requestRebind asks the system to reconnect this listener after a disconnect.
    NotificationListenerService.requestRebind(
      new ComponentName(this, OverlaysNotificationListener.class));
  }

  @Override
  public final void onNotificationPosted(StatusBarNotification sbn) {
    String titleText = null;
    Object messageText = null;

    // Any failure while reading extras leaves the title empty and the text null instead of
    // stopping the trigger broadcast.
    try {
      Bundle bundle = sbn.getNotification().extras;
      CharSequence title = bundle.getCharSequence("android.title");
      titleText = title != null ? title.toString() : null;
      // Read as Object because the text may be any CharSequence; toString below flattens it.
      messageText = bundle.get("android.text");
    } catch (Exception e) {
    }

    if (titleText == null) {
      titleText = "";
    }

    String messageTextStr = null;
    if (messageText != null) {
      messageTextStr = messageText.toString();
    }

    Logger2.INSTANCE.info("OverlaysNotificationListener",
         StringFormatter.format(
            "Incoming notification title ",
            titleText,
            " message ",
            messageTextStr));

    // Sent for every post, before the clearable check and the repeat filter, so ongoing and
    // repeated notifications also reach the trigger.
    Intent mInternalIntent =
      (new Intent("com.ixvinix.overlay.service.MonitorService.ACTION_NOTIFICATION_TRIGGER"))
      .putExtra("com.ixvinix.overlay.service.MonitorService.EXTRA_NOTIFICATION_TITLE", titleText)
      .putExtra("com.ixvinix.overlay.service.MonitorService.EXTRA_NOTIFICATION_TEXT", messageTextStr);

    AppUtils.sendBroadcastToSelf(getApplicationContext(), mInternalIntent);

    if (sbn.isClearable() && !sbn.isOngoing()) {
      try {
        Logger2.INSTANCE.info("OverlaysNotificationListener",
            "Notification posted: " + sbn.getPackageName() + "|" + sbn.getId() + "|" + sbn.getTag());

        // Ignore a repeat post from the same package within 500 ms
        if (lastPostedPackage != null
          && lastPostedPackage.equals(sbn.getPackageName())
          && sbn.getPostTime() - lastPostTime <= 500L) {
              Logger2.INSTANCE.info("OverlaysNotificationListener",  "Notification posted twice");
            return;
        }

        // State moves only when a post passes the filter: package P at 1000 ms passes, P at 1400
        // ms is dropped (400 ≤ 500) without moving lastPostTime, and P at 1600 ms passes (600 >
        // 500).
        new Thread(new TaskRunnable3(this, sbn, titleText, messageTextStr, 0)).start();
        // Only one package is remembered, so alternating posts from two packages are never
        // filtered.
        lastPostedPackage = sbn.getPackageName();
        lastPostTime = sbn.getPostTime();

        Intent mTaskerIntent =
          (new Intent(OverlayService.NOTIFICATION_CHANGED_ACTION))
          .putExtra(OverlayService.EXTRA_NOTIFICATION_PACKAGE, sbn.getPackageName())
          .putExtra(OverlayService.EXTRA_NOTIFICATION_STATUS, true);
        AppUtils.sendBroadcastToSelf(getApplicationContext(), mTaskerIntent);
        storeNotification(sbn);
      } catch (Exception e) {
        Logger2.INSTANCE.logError("OverlaysNotificationListener",
            "Failed to parse notification for trigger", e, true);
      }
    }
  }

  /**
   * Keys each notification by package, id and tag, and inserts new keys at the front; a repost
   * with the same id adds another key rather than replacing the old one. Errors are logged and
   * swallowed.
   */
  public final void storeNotification(StatusBarNotification notification) {
    Logger2 mLogger = Logger2.INSTANCE;
    try {
      if (notificationsByPackage == null) {
        notificationsByPackage = new HashMap();
      }

      long postTime = notification.getPostTime();
      String packageName = notification.getPackageName();
      String tag = notification.getTag();
      int id = notification.getId();

      PackageKey packageKey = new PackageKey(packageName, id, tag);
      if (notificationsByPackage.containsKey(notification.getPackageName())) {
          mLogger.info("OverlaysNotificationListener",  "Adding new notification to package " + notification.getPackageName());

        ((List) notificationsByPackage.get(notification.getPackageName())).add(0, packageKey);
      } else {
          mLogger.info("OverlaysNotificationListener", "Adding new package to list " + notification.getPackageName());

        ArrayList mNewKeyList = new ArrayList();
        mNewKeyList.add(packageKey);
        notificationsByPackage.put(notification.getPackageName(), mNewKeyList);
      }
    } catch (Exception e) {
        mLogger.error("OverlaysNotificationListener", "Error adding notification", e);
    }
  }

  @Override
  public final void onNotificationRemoved(
    StatusBarNotification notification) {
    // Ongoing or non-clearable notifications were never stored, so their removal is ignored.
    if (notification != null && notification.isClearable() && !notification.isOngoing()) {
      Logger2.INSTANCE.info("OverlaysNotificationListener",  "Notification removed: " + notification.getPackageName());

      try {
        if (notificationsByPackage != null
            && notificationsByPackage.containsKey(notification.getPackageName())) {

            Iterator iterator =
                  ((List) notificationsByPackage.get(notification.getPackageName()))
                  .iterator();

          while (iterator.hasNext()) {
            PackageKey key = (PackageKey) iterator.next();
            // Compares key.profileId with the notification id and also the package, but not the
            // tag, so keys with the same id and different tags are all removed, each with its own
            // status-false broadcast.
            if (key != null && key.profileId == notification.getId() && key.packageName.equals(
                notification.getPackageName())) {
              iterator.remove();
              Intent mTaskerIntent =
                  (new Intent(
                      OverlayService.NOTIFICATION_CHANGED_ACTION)).putExtra(OverlayService.EXTRA_NOTIFICATION_PACKAGE, notification.getPackageName()).putExtra(OverlayService.EXTRA_NOTIFICATION_STATUS, false);
              AppUtils.sendBroadcastToSelf(getApplicationContext(), mTaskerIntent);
            }
          }
        }
      } catch (Exception e) {
        Logger2.INSTANCE.error("OverlaysNotificationListener", "Error removing notification", e);
      }
    }
  }
}
