/*
 * Turns device events into overlay profile actions. onStartCommand drops any earlier receiver and
 * starts IntentHandlerThread with a main-looper handler. Call states enter through
 * onCallStateChanged, which feeds notifyEvent. notifyEvent selects attached profiles by data key
 * from profilesByPackage or by type from attachedProfilesByType, and postEvent then queues a
 * ServiceTask on the main thread. checkAppProfile and checkBlacklist compare a package name
 * against profiles and appEntries and send open/close or block/unblock requests to OverlayService
 * only on transitions. The destroyed flag set in onDestroy stops later posts and service starts.
 */
package com.ixvinix.overlay.service;

import app.overlay.background.OverlayReceiver;
import app.overlay.background.ServiceTask;
import app.overlay.background.IntentHandlerThread;
import app.overlay.background.TelephonyStateListener;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ixvinix.overlay.model.service.BaseService;

import app.overlay.database.ProfileDao;

import app.overlay.model.AppEntry;
import app.overlay.model.OverlayAppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.analytics.Analytics;
import app.analytics.Logger2;


import app.overlay.ui.OverlayManager;

import app.util.AppUtils;

import com.bumptech.glide.f_2;

import app.ads.AppListSerializer;

public class MonitorService extends BaseService {
  /**
   * Static flag set in onCreate and cleared in onDestroy, so it reflects the most recent lifecycle
   * call rather than any one instance.
   */
  public static boolean isRunning = false;
  public boolean destroyed;
  public ArrayList profiles;
  public ArrayList appEntries;
  public ArrayList blockedAppIds;
  /**
   * Keyed by event type code (cast to Integer in getProfilesForType) with OverlayAppSettings
   * values; notifyEvent does nothing while this map is null or empty.
   */
  public HashMap attachedProfilesByType;
  /**
   * Maps a data key, the extra passed to notifyEvent, to the OverlayAppSettings whose attached
   * profiles run for event types 9, 10, 11, 13 and 14.
   */
  public HashMap profilesByPackage;

  public Context appContext;
  public String lastEvent;
  public int lastEventId;
  public int batteryLevel = -1;
  public OverlayReceiver receiver;
  public int pendingProfileId = -1;
  public ArrayList lockScreenProfiles;
  public HashSet seenKeys;
  public boolean flagLocked = false;
  public boolean inCall = false;
  /**
   * Last call state accepted; a new call is recognised only when this is idle (0).
   */
  public int lastCallState = 0;
  /**
   * 0 for incoming and 1 for outgoing; it is replayed with isEnd true when the call returns to
   * idle.
   */
  public int lastCallType;
  public boolean appRunning = false;
  /**
   * Package whose app profile is open, or the sentinel that checkAppProfile also uses to mean that
   * no profile matched.
   */
  public String currentAppPackage = "NoProfileIsRunning";
  public int currentAppProfileId = -1;
  public OverlayAppSettings currentAppProfile;
  public ArrayList cachedItems;
  public boolean blacklistActive = false;
  public String currentBlockedPackage = "NoBlockedAppIsRunning";
  /**
   * Copy of the ids sent when blocking began, so the unblock broadcast names the same ids even
   * after blockedAppIds is replaced.
   */
  public ArrayList lastBlockedAppIds;
  public final TelephonyStateListener stateListener = new TelephonyStateListener(this, 0);

  @Override
  public final void onCreate() {
    super.onCreate();
    isRunning = true;
    appContext = getApplicationContext();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    Logger2.INSTANCE.info("MonitorService", "Event service starting");

    // A repeated start command unregisters the receiver from an earlier run; unregistering a
    // receiver that is not registered throws IllegalArgumentException, hence the empty catch.
    if (receiver != null) {
      try {
        unregisterReceiver(receiver);
      } catch (Exception e) {
      }
    }

    Handler handler = new Handler(Looper.getMainLooper());
    Thread thread = new IntentHandlerThread(this, handler);
    thread.start();

    // START_STICKY asks the system to recreate the service after it is killed.
    return START_STICKY;
  }

  @Override
  public final void onDestroy() {
    isRunning = false;
    Logger2.INSTANCE.info("MonitorService", "Stopped");
    // After this point postEvent stops queuing tasks and checkAppProfile stops starting the
    // overlay service.
    destroyed = true;

    if (attachedProfilesByType != null) {
      attachedProfilesByType.clear();
      attachedProfilesByType = null;
    }

    profiles = null;
    appEntries = null;
    lockScreenProfiles = null;
    if (receiver != null) {
      try {
        unregisterReceiver(receiver);
      } catch (Exception e) {
      }
    }

    // false keeps the foreground notification instead of removing it.
    stopForeground(false);
    super.onDestroy();
  }

  /**
   * A call starts only when none is tracked and the last accepted state was idle; RINGING marks it
   * incoming and OFFHOOK outgoing. Example: RINGING followed by OFFHOOK (answering) yields one
   * INCOMING_CALL event, because inCall is already true at OFFHOOK, and the next IDLE sends the
   * end event with type 0.
   */
  public final void onCallStateChanged(int state) {
    Logger2 mLogger = Logger2.INSTANCE;

    switch (state) {
      case TelephonyManager.CALL_STATE_IDLE:
        // Idle is recorded even when no call was tracked, so the next RINGING or OFFHOOK can start
        // a call.
        lastCallState = state;
        if (inCall) {
          mLogger.info("MonitorService", "Telephony listener - callStateChanged: CALL_STATE_IDLE");
          inCall = false;
          notifyEvent(null, lastCallType, true);
        }
        break;
      case TelephonyManager.CALL_STATE_RINGING:
        if (!inCall) {
          if (lastCallState == 0) {
            lastCallState = state;
            inCall = true;
            mLogger.info("MonitorService", "Telephony listener - callStateChanged: CALL_STATE_RINGING - Incoming call");
            // event type 0: incoming call
            lastCallType = 0;
            notifyEvent(null, 0, false);
          }
        }
        break;
      case TelephonyManager.CALL_STATE_OFFHOOK:
        if (!inCall) {
          if (lastCallState == 0) {
            lastCallState = state;
            inCall = true;
            mLogger.info("MonitorService", "Telephony listener - callStateChanged: CALL_STATE_OFFHOOK - Outgoing call");
            // event type 1: outgoing call
            lastCallType = 1;
            notifyEvent(null, 1, false);
          }
        }
        break;
    }
  }

  public final void notifyEvent(String extra, int type, boolean isEnd) {
    String eventName;
    switch (type) {
      // The name only feeds the log line; -1 and unknown codes still continue to the type lookup
      // below.
      case -1:
        eventName = "none";
        break;
      case 0:
        eventName = "INCOMING_CALL";
        break;
      case 1:
        eventName = "OUTGOING_CALL";
        break;
      case 2:
        eventName = "WIFI_STATE";
        break;
      case 3:
        eventName = "BT_STATE";
        break;
      case 4:
        eventName = "DOCKED";
        break;
      case 5:
        eventName = "HEADSET_PLUGGED";
        break;
      case 6:
        eventName = "POWER";
        break;
      case 7:
        eventName = "USB_CONNECTED";
        break;
      case 8:
        eventName = "AIRPLANE_MODE";
        break;
      case 9:
        eventName = "WIFI_SSD";
        break;
      case 10:
        eventName = "BT_DEVICE";
        break;
      case 11:
        eventName = "WEEKLY";
        break;
      case 12:
        eventName = "SCREEN_UNLOCK";
        break;
      case 13:
        eventName = "BATTERY_LEVEL";
        break;
      case 14:
        eventName = "NOTIFICATION";
        break;
      default:
        eventName = "empty";
        break;
    }
    Logger2.INSTANCE.info("MonitorService", "notifyService: " + eventName + " data: " + extra);

    if (attachedProfilesByType != null && attachedProfilesByType.size() > 0) {
      HashMap profiles = new HashMap();
      switch (type) {
        // events whose profiles are looked up by their data key
        case 9:
        case 10:
        case 11:
        case 13:
        case 14:
            // A key with no entry leaves the map empty, which postEvent then ignores; a null extra
            // behaves the same way, since HashMap accepts null keys.
            if (profilesByPackage != null && profilesByPackage.containsKey(extra)) {
                profiles.putAll(((OverlayAppSettings) profilesByPackage.get(extra)).attachedProfiles);
            }
        break;
        default:
            profiles = getProfilesForType(type);
        break;
      }
      Logger2.INSTANCE.info("MonitorService", "notifyService: Attached profiles count " + profiles.size());
      // isEnd is passed unchanged into the ServiceTask.
      postEvent(profiles, isEnd);
    } else {
      Logger2.INSTANCE.info("MonitorService",  "Nothing to notify about...");
    }
  }

  /**
   * Scans every entry and merges attachedProfiles from the one whose key equals type; map keys are
   * unique, so at most one entry matches and an unknown type returns an empty map.
   */
  public final HashMap getProfilesForType(int type) {
    HashMap profilesForEventType = new HashMap();
    if (attachedProfilesByType != null) {
      for (Map.Entry entry : (Set<Map.Entry>) attachedProfilesByType.entrySet()) {
        if (((Integer) entry.getKey()).intValue() == type) {
          profilesForEventType.putAll(((OverlayAppSettings) entry.getValue()).attachedProfiles);
        }
      }
    }
    return profilesForEventType;
  }

  /**
   * Empty maps and calls after onDestroy are dropped; otherwise the ServiceTask runs on the main
   * looper whatever thread the caller is on.
   */
  public final void postEvent(HashMap map, boolean isEnd) {
    if (map.size() > 0) {
      if (!destroyed) {
        Analytics.INSTANCE.logSelectContent("service usage", -1, "trigger run event");
        new Handler(Looper.getMainLooper()).post(new ServiceTask(this, isEnd, map, 0));
      }
    }
  }

  /**
   * Shares its lock with the id scan in checkBlacklist. AppListSerializer serialises the id list
   * into EXTRA_PROFILE_ID, and EXTRA_STATUS_ENABLED is true to block and false to unblock.
   */
  public final synchronized void sendBlockedApps(ArrayList ids, boolean isBlacklist) {
    Analytics.INSTANCE.logSelectContent("service usage", -1, "service application block");
    Intent intent = new Intent(OverlayService.BLACKLIST_PROFILE_CHANGED_ACTION);
    intent.putExtra(OverlayService.EXTRA_STATUS_ENABLED, isBlacklist);
    intent.putExtra(OverlayService.EXTRA_PROFILE_ID, AppListSerializer.INSTANCE.serialize(ids));

    AppUtils.sendBroadcastToSelf(appContext, intent);
  }

  public final void sendLockScreenBroadcast(boolean locked) {
    Logger2.INSTANCE.info("MonitorService", "sendLockScreenBroadcast");
    if (lockScreenProfiles == null) {
      // Loaded once and cached; profiles changed later are not reread until onDestroy nulls the
      // list.
      lockScreenProfiles = ProfileDao.getLockScreenProfileIds();
    }
    if (!lockScreenProfiles.isEmpty()) {
      // locked sends action 0 and unlocked sends 1; with no lock-screen profiles nothing is sent.
      int action = locked ? 0 : 1;
      // A running service gets a broadcast; otherwise it is started with START_TYPE 5 and the same
      // profile list and action.
      if (OverlayManager.isOverlayServiceRunning(this)) {
          Logger2.INSTANCE.info("MonitorService", "sendLockScreenBroadcast: Service Running.");
          Intent intent = new Intent(OverlayService.TASKER_GENERAL_PROFILE_CHANGED_ACTION);
          intent.putExtra(OverlayService.EXTRA_PROFILE_ID, lockScreenProfiles);
          intent.putExtra(OverlayService.EXTRA_PROFILE_ACTION, action);
          AppUtils.sendBroadcastToSelf(appContext, intent);
      } else {
          Logger2.INSTANCE.info("MonitorService", "sendLockScreenBroadcast: Starting Service.");
          Intent intent = new Intent(this, OverlayService.class);
          intent.putExtra(OverlayService.START_TYPE, 5);
          intent.putExtra(OverlayService.EXTRA_PROFILE_ID, lockScreenProfiles);
          intent.putExtra(OverlayService.EXTRA_PROFILE_ACTION, action);
          OverlayManager.shared.startServiceSafely(intent);
      }
    }
  }

  /**
   * Reloads the profile by id into currentAppProfile and broadcasts its attached profiles together
   * with isClosing; if the profile no longer exists, nothing is sent.
   */
  public final void sendAppProfileBroadcast(int profileId, boolean isClosing) {
    currentAppProfile = ProfileDao.getProfileById(profileId);

    if (currentAppProfile == null) return;

    if (!isClosing) {
      Logger2.INSTANCE.info("MonitorService", "Sending broadcast to run app profile: " + currentAppProfile.title);
    } else {
      Logger2.INSTANCE.info("MonitorService", "Sending broadcast to close app profile: " + currentAppProfile.title);
    }

    Intent intent = new Intent(OverlayService.APP_PROFILE_CHANGED_ACTION);
    intent.putExtra(OverlayService.START_TYPE, 1);
    intent.putExtra(OverlayService.EXTRA_CLOSE_PROFILE, isClosing);
    intent.putExtra(OverlayService.EXTRA_ATTACHED_PROFILES, currentAppProfile.attachedProfiles);

    AppUtils.sendBroadcastToSelf(appContext, intent);
  }

  /**
   * Keeps at most one app profile open. Example: with the profile for package A open, a call for
   * package B that has no profile gives profilePackage the sentinel, so A is closed; a later call
   * for A reopens it. A call for the package that is already open changes nothing.
   */
  public final void checkAppProfile(String packageName) {
    int profileFoundIndex = -1;

    if (!f_2.Q(profiles) && packageName != null) {
      for (int i = 0; i < profiles.size(); i++) {
        if (((OverlayAppSettings) profiles.get(i)).appPackage.equals(packageName)) {
          profileFoundIndex = i;
          break;
        }
      }
    }

    String profilePackage;
    if (profileFoundIndex != -1 && !f_2.Q(profiles)) {
      OverlayAppSettings profile = (OverlayAppSettings) profiles.get(profileFoundIndex);
      profile.getClass();
      if (!appRunning) {
          Logger2.INSTANCE.info("MonitorService", packageName + " is Running and has an enabled profile. Last Running profile: " + currentAppPackage);
      }
      profilePackage = packageName;
    } else {
      if (appRunning) {
          Logger2.INSTANCE.info("MonitorService", packageName + " is Running and has NO enabled profile.");
      }
      profilePackage = "NoProfileIsRunning";
    }

    // The close step runs before the open step, so switching straight between two profiled apps
    // closes the old profile and opens the new one in the same call.
    if (appRunning && !profilePackage.equals(currentAppPackage)) {
      Logger2.INSTANCE.info("MonitorService", "Application: " + currentAppPackage + " no longer running.");
      appRunning = false;

      if (OverlayManager.isOverlayServiceRunning(appContext)) {
        sendAppProfileBroadcast(currentAppProfileId, true);
      } else {
        OverlayAppSettings profile = ProfileDao.getProfileById(currentAppProfileId);
        Logger2.INSTANCE.info("MonitorService", "Starting OverlayService to close app profile: " + currentAppPackage);
        // Returning here also skips the open step below, so in that call a new profiled app is not
        // opened.
        if (destroyed || profile == null) return;
        Intent intent = new Intent(this, OverlayService.class);
        intent.putExtra(OverlayService.START_TYPE, 1);
        intent.putExtra(OverlayService.EXTRA_CLOSE_PROFILE, true);
        intent.putExtra(OverlayService.EXTRA_ATTACHED_PROFILES, profile.attachedProfiles);
        OverlayManager.shared.startServiceSafely(intent);
      }
    }

    if (!appRunning && packageName.equals(profilePackage)) {
      Logger2.INSTANCE.info("MonitorService", "Application: " + packageName + " is now running.");
      Analytics.INSTANCE.logSelectContent("service usage", -1, "trigger run application");
      appRunning = true;
      currentAppPackage = profilePackage;
      // profilePackage equals packageName only when a profile matched, so profileFoundIndex points
      // at it here.
      currentAppProfileId = ((OverlayAppSettings) profiles.get(profileFoundIndex)).id;

      if (OverlayManager.isOverlayServiceRunning(appContext)) {
        sendAppProfileBroadcast(currentAppProfileId, false);
      } else {
        currentAppProfile = ProfileDao.getProfileById(currentAppProfileId);
        if (currentAppProfile != null) {
          Logger2.INSTANCE.info("MonitorService", "Starting OverlayService to run app profile: " + currentAppProfile.title);
          if (destroyed) return;
          Intent intent = new Intent(this, OverlayService.class);
          intent.putExtra(OverlayService.START_TYPE, 1);
          intent.putExtra(OverlayService.EXTRA_CLOSE_PROFILE, false);
          intent.putExtra(OverlayService.EXTRA_ATTACHED_PROFILES, currentAppProfile.attachedProfiles);
          OverlayManager.shared.startServiceSafely(intent);
        }
      }
    }
  }

  /**
   * Collects the ids of every app entry whose package matches. The blocking state then changes
   * only on transitions, as in checkAppProfile: leaving a blocked package sends an unblock with
   * lastBlockedAppIds, and entering one sends a block with a fresh copy of the ids.
   */
  public final void checkBlacklist(String packageName) {
    ArrayList blacklistedIds;
    synchronized (this) {
      blacklistedIds = new ArrayList();
      if (appEntries != null && appEntries.size() > 0 && packageName != null) {
        for (Iterator iter = appEntries.iterator(); iter.hasNext(); ) {
          AppEntry app = (AppEntry) iter.next();
          if (app.packageName.equals(packageName)) {
            blacklistedIds.add(app.id);
          }
        }
      }
    }

    // Replaced rather than mutated, so the clear() below only empties this call's own list.
    blockedAppIds = blacklistedIds;

    String tempBlockedPackage;
    if (blockedAppIds.size() > 0) {
      if (!blacklistActive) {
          Logger2.INSTANCE.info("MonitorService", "Blacklist: " + packageName + " is Running and is included in one of the profiles' blacklist.");
      }
      tempBlockedPackage = packageName;
    } else {
      tempBlockedPackage = "NoBlockedAppIsRunning";
      blockedAppIds.clear();
      if (blacklistActive) {
          Logger2.INSTANCE.info("MonitorService", "Blacklist: " + packageName + " is Running and isn't included in one of the profiles' blacklist.");
      }
    }

    if (blacklistActive && !tempBlockedPackage.equals(currentBlockedPackage)) {
        Logger2.INSTANCE.info("MonitorService", "Blacklist: " + currentBlockedPackage + " no longer running.");
        blacklistActive = false;
        sendBlockedApps(lastBlockedAppIds, false);
    }

    if (!blacklistActive && packageName.equals(tempBlockedPackage)) {
        Logger2.INSTANCE.info("MonitorService", "Blacklist: " + packageName + " is now blocked.");
        blacklistActive = true;
        currentBlockedPackage = tempBlockedPackage;
        // Kept as a separate copy for the later unblock broadcast.
        lastBlockedAppIds = new ArrayList(blockedAppIds);
        sendBlockedApps(blockedAppIds, true);
    }
  }
}
