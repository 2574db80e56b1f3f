package app.overlay.background;

import tasks.ReceiverDelayTask;

import android.app.KeyguardManager;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioTrack;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.analytics.Logger2;
import app.overlay.database.OverlayDatabase;
import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.WidgetOverlayData;
import app.util.AppUtils;

import audio.AudioTrackHolder;

import com.ixvinix.overlay.service.MonitorService;
import com.bumptech.glide.f_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import text.StringFormatter;

/**
 * One thread class does three jobs chosen by mode: 0 loads event profiles, 1 handles a broadcast
 * intent, and any other value releases an audio track. owner and payload hold the constructor
 * arguments as Object and are cast back in run, so each mode relies on its matching constructor.
 */
public final class IntentHandlerThread extends Thread {
	public final int mode;
	public final Object owner;
	public final Object payload;

	// Loads the enabled event profiles into the service, then posts a follow-up task to the handler
	public IntentHandlerThread( MonitorService monitorService, Handler dispatcher) {
		super("initEvents");
		this.mode = 0;
		this.owner = monitorService;
		this.payload = dispatcher;
	}

	// Dispatches a received broadcast intent to the monitor service
	public IntentHandlerThread( OverlayReceiver overlaysFragment, Intent intent) {
		super("handlingIntent");
		this.mode = 1;
		this.owner = overlaysFragment;
		this.payload = intent;
	}

	// Flushes and releases an audio track, then signals that the release is done
	public IntentHandlerThread( AudioTrackHolder holder, AudioTrack audioTrack) {
		super("ExoPlayer:AudioTrackReleaseThread");
		this.mode = 2;
		this.owner = holder;
		this.payload = audioTrack;
	}

	@Override
	public void run() {
		switch (mode) {
			case 0: {
				super.run();
	MonitorService monitorService = (MonitorService) this.owner;
				// Mode 0 gives every service map and list a fresh object rather than clearing the
				// old one.
				monitorService.profiles = ProfileDao.getProfilesByType(1);
				monitorService.appEntries = WidgetOverlayData.loadEntries(-1);

				monitorService.blockedAppIds = new ArrayList<>();
				monitorService.lastBlockedAppIds = new ArrayList<>();
	HashMap profilesByType = new HashMap();
				// This map is keyed by eventType. Rows come in ascending id, so a later enabled
				// profile of the same type replaces an earlier one.
				Cursor typeCursor = OverlayDatabase.database.query("profiles", null, "type = 2 and on_off = 1", null, null, null, "id ASC");
				typeCursor.moveToFirst();
				while (!typeCursor.isAfterLast()) {
	OverlayAppSettings profile = ProfileDao.cursorToProfile(typeCursor);
					profilesByType.put(profile.eventType, profile);
					typeCursor.moveToNext();
				}
				typeCursor.close();
				monitorService.attachedProfilesByType = profilesByType;
	HashMap profilesByKey = new HashMap();
				// Types 9, 13 and 14 are keyed by eventExtraDataMain, and type 10 by
				// eventExtraDataSecondary. Type 11 is logged and skipped, and other types are left
				// out. For duplicate keys the highest id wins.
				Cursor keyCursor = OverlayDatabase.database.query("profiles", null, "type = 2 and on_off = 1", null, null, null, "id ASC");
				keyCursor.moveToFirst();
				while (!keyCursor.isAfterLast()) {
	OverlayAppSettings keyedProfile = ProfileDao.cursorToProfile(keyCursor);
					int eventType = keyedProfile.eventType;
					switch (eventType) {
						case 9:
						case 10:
						case 11:
						case 13:
						case 14:
							if (eventType == 10) {
								profilesByKey.put(keyedProfile.eventExtraDataSecondary, keyedProfile);
								break;
							} else if (eventType == 11) {
								Logger2.INSTANCE.info(AppUtils.getClassSimpleName(ProfileDao.INSTANCE), "Skipping day event profile");
								break;
							} else {
								profilesByKey.put(keyedProfile.eventExtraDataMain, keyedProfile);
								break;
							}
					}
					keyCursor.moveToNext();
				}
				keyCursor.close();
				monitorService.profilesByPackage = profilesByKey;

	// This is posted only after all maps are assigned, so the follow-up task sees the loaded
	// state.
	Runnable task = new ReceiverDelayTask(this, 1);
				Handler mainHandler = (Handler) this.payload;
				mainHandler.post(task);
				return;
			}
			case 1: {
				super.run();
	OverlayReceiver overlaysFragment = (OverlayReceiver) this.owner;
				Intent intent = (Intent) this.payload;
				String action = intent.getAction();
				// Dream start and dream stop both run the blacklist check with the same fixed
				// package name, so the check cannot tell them apart.
				if (action.equals("android.intent.action.DREAMING_STARTED")) {
					((MonitorService) overlaysFragment.service).checkBlacklist("com.fake.screensaver");
				} else if (action.equals("android.intent.action.DREAMING_STOPPED")) {
					((MonitorService) overlaysFragment.service).checkBlacklist("com.fake.screensaver");
				} else if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					// inCall keeps repeated broadcasts for one call from firing twice.
					// lastCallType records 1 for outgoing and 0 for ringing, so the call's end
					// reports the same type.
					if (!monitorService.inCall) {
						monitorService.inCall = true;
						Logger2.INSTANCE.info("MonitorService", "Outgoing Call");
						monitorService.lastCallType = 1;
						monitorService.notifyEvent(null, monitorService.lastCallType, false);
					}
				} else if (action.equals("android.intent.action.PHONE_STATE")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					String callState = intent.getStringExtra("state");
					if (callState != null) {
						if (callState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
							if (!monitorService.inCall) {
								monitorService.inCall = true;
								Logger2.INSTANCE.info("MonitorService", "Ringing");
								monitorService.lastCallType = 0;
								monitorService.notifyEvent(null, monitorService.lastCallType, false);
							}
						} else if (callState.equals(TelephonyManager.EXTRA_STATE_IDLE) && monitorService.inCall) {
							// Idle ends a call only if one was started here, so idle with no call
							// in progress is ignored.
							Logger2.INSTANCE.info("MonitorService", "Call dropped/rejected");
							monitorService.inCall = false;
							monitorService.notifyEvent(null, monitorService.lastCallType, true);
						}
					}
				} else if (action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Intent eventIntent = (Intent) this.payload;
					// Only 3 (enabled) and 1 (disabled) raise event 2. The missing-extra default 4
					// and the transitional states fall through.
					int wifiState = eventIntent.getIntExtra("wifi_state", 4);
					if (wifiState == 3) {
						Logger2.INSTANCE.info("MonitorService", "Wifi ON");
						monitorService.notifyEvent(null, 2, false);
					} else if (wifiState == 1) {
						Logger2.INSTANCE.info("MonitorService", "Wifi OFF");
						monitorService.notifyEvent(null, 2, true);
					}
				} else if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Intent eventIntent = (Intent) this.payload;
					// 10 is off and 12 is on. The turning states and a missing extra
					// (Integer.MIN_VALUE) send nothing.
					int adapterState = eventIntent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
					if (adapterState == 10) {
						Logger2.INSTANCE.info("MonitorService", "Bluetooth OFF");
						monitorService.notifyEvent(null, 3, true);
					} else if (adapterState == 12) {
						Logger2.INSTANCE.info("MonitorService", "Bluetooth ON");
						monitorService.notifyEvent(null, 3, false);
					}
				} else if (action.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Intent eventIntent = (Intent) this.payload;
					// Event 10 carries the device address as its key, and mode 0 keys type-10
					// profiles by eventExtraDataSecondary. A broadcast without a device is
					// skipped.
					BluetoothDevice bluetoothDevice = (BluetoothDevice) eventIntent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
					if (bluetoothDevice != null) {
						Logger2.INSTANCE.info("MonitorService", "BT Device name: " + bluetoothDevice.getName() + " address: " + bluetoothDevice.getAddress());
						int connectionState = eventIntent.getIntExtra("android.bluetooth.adapter.extra.CONNECTION_STATE", Integer.MIN_VALUE);
						// 0 is disconnected and 2 is connected. The connecting and disconnecting
						// states send nothing.
						if (connectionState == 0) {
							Logger2.INSTANCE.info("MonitorService", "Bluetooth Device OFF");
							monitorService.notifyEvent(bluetoothDevice.getAddress(), 10, true);
						} else if (connectionState == 2) {
							Logger2.INSTANCE.info("MonitorService", "Bluetooth Device ON");
							monitorService.notifyEvent(bluetoothDevice.getAddress(), 10, false);
						}
					}
				} else if (action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Intent eventIntent = (Intent) this.payload;
					// This follows the same rules and raises the same event 10 as the adapter
					// connection broadcast above.
					BluetoothDevice bluetoothDevice = (BluetoothDevice) eventIntent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
					if (bluetoothDevice != null) {
						Logger2.INSTANCE.info("MonitorService", "BT Device name: " + bluetoothDevice.getName() + " address: " + bluetoothDevice.getAddress());
						int profileState = eventIntent.getIntExtra("android.bluetooth.profile.extra.STATE", Integer.MIN_VALUE);
						if (profileState == 0) {
							Logger2.INSTANCE.info("MonitorService", "Bluetooth Device OFF");
							monitorService.notifyEvent(bluetoothDevice.getAddress(), 10, true);
						} else if (profileState == 2) {
							Logger2.INSTANCE.info("MonitorService", "Bluetooth Device ON");
							monitorService.notifyEvent(bluetoothDevice.getAddress(), 10, false);
						}
					}
				} else if (action.equals("android.net.wifi.STATE_CHANGE")) {
					Intent eventIntent = (Intent) this.payload;
					// Type 1 is ConnectivityManager.TYPE_WIFI. The follow-up runs on the main
					// looper, not on this worker thread.
					if (1 == ((NetworkInfo) eventIntent.getParcelableExtra("networkInfo")).getType()) {
						new Handler(Looper.getMainLooper()).post(new ReceiverDelayTask(this, 2));
					}
				} else if (action.equals("android.intent.action.AIRPLANE_MODE")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					// The global setting is read instead of an intent extra, so it reflects the
					// state at handling time. Any nonzero value means on.
					if (Settings.Global.getInt(monitorService.getContentResolver(), "airplane_mode_on", 0) != 0) {
						Logger2.INSTANCE.info("MonitorService", "Airplane mode ON");
						monitorService.notifyEvent(null, 8, false);
					} else {
						Logger2.INSTANCE.info("MonitorService", "Airplane mode OFF");
						monitorService.notifyEvent(null, 8, true);
					}
				} else if (action.equals("android.intent.action.HEADSET_PLUG")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Intent eventIntent = (Intent) this.payload;
					// 0 means unplugged and 1 means plugged. A missing extra (-1) sends nothing.
					int headsetState = eventIntent.getIntExtra("state", -1);
					if (headsetState == 0) {
						Logger2.INSTANCE.info("MonitorService", "Headset is unplugged");
						monitorService.notifyEvent(null, 5, true);
					} else if (headsetState == 1) {
						Logger2.INSTANCE.info("MonitorService", "Headset is plugged");
						monitorService.notifyEvent(null, 5, false);
					}
				} else if (action.equals("android.hardware.usb.action.USB_STATE")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Intent eventIntent = (Intent) this.payload;
					Logger2.INSTANCE.info("MonitorService", "USB Power state changed");
					boolean connected = eventIntent.getExtras().getBoolean("connected");
					// flagLocked is shared with the battery and power handlers below. While USB
					// has set it, their AC and USB branches do not fire.
					synchronized (monitorService) {
						if (connected && !monitorService.flagLocked) {
							monitorService.flagLocked = true;
							monitorService.notifyEvent(null, 7, false);
						} else if (!connected && monitorService.flagLocked) {
							monitorService.flagLocked = false;
							monitorService.notifyEvent(null, 7, true);
						}
					}
				} else if (action.equals("android.intent.action.BATTERY_CHANGED")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Intent eventIntent = (Intent) this.payload;
					// Locking the service makes this read-then-write of flagLocked,
					// pendingProfileId, seenKeys and batteryLevel atomic against other code that
					// synchronizes on the service.
					synchronized (monitorService) {
						int plugged = eventIntent.getIntExtra("plugged", -1);
						if (plugged == 1) {
							if (!monitorService.flagLocked) {
								Logger2.INSTANCE.info("MonitorService", "Powered by AC");
								monitorService.flagLocked = true;
								// pendingProfileId records the event raised, 6 for AC and 7 for
								// USB, so unplugging (plugged 0) ends that same one. -1 means none
								// is pending.
								monitorService.pendingProfileId = 6;
								monitorService.notifyEvent(null, monitorService.pendingProfileId, false);
							}
						} else if (plugged == 2) {
							if (!monitorService.flagLocked) {
								Logger2.INSTANCE.info("MonitorService", "Powered by USB");
								monitorService.flagLocked = true;
								monitorService.pendingProfileId = 7;
								monitorService.notifyEvent(null, monitorService.pendingProfileId, false);
							}
						} else if (plugged == 0 && monitorService.pendingProfileId != -1 && monitorService.flagLocked) {
							Logger2.INSTANCE.info("MonitorService", "Not Powered Anymore");
							monitorService.notifyEvent(null, monitorService.pendingProfileId, true);
							monitorService.pendingProfileId = -1;
							monitorService.flagLocked = false;
						}
						if (monitorService.seenKeys == null) {
							monitorService.seenKeys = new HashSet<>();
						}
						int level = eventIntent.getIntExtra("level", 0);
						int scale = eventIntent.getIntExtra("scale", 100);
						// This is integer percent: level 37 of scale 50 gives 74, and level 1 of
						// scale 3 gives 33.
						int percent = (level * 100) / scale;
						if (monitorService.batteryLevel != percent) {
							monitorService.batteryLevel = percent;
							Logger2.INSTANCE.info("MonitorService", "Battery level is: " + level + " scale: " + scale + " final: " + percent);
							// seenKeys is never cleared here, so each percent raises event 13 at
							// most once while the set lives, even if the level returns to it. The
							// percent string is the key, and mode 0 keys type-13 profiles by
							// eventExtraDataMain.
							if (!monitorService.seenKeys.contains(Integer.valueOf(percent))) {
								Logger2.INSTANCE.info("MonitorService", "Adding battery level profile and notifying service");
								monitorService.seenKeys.add(Integer.valueOf(percent));
								monitorService.notifyEvent(String.valueOf(percent), 13, false);
							}
						}
					}
				} else if (action.equals("android.intent.action.DOCK_EVENT")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Intent eventIntent = (Intent) this.payload;
					int dockState = eventIntent.getIntExtra("android.intent.extra.DOCK_STATE", -1);
					// Anything but 0 counts as docked, including -1 when the extra is missing. Car
					// mode only changes the log text.
					boolean docked = dockState != 0;
					boolean carMode = dockState == 2;
					if (docked) {
						Logger2.INSTANCE.info("MonitorService", "Device is currently docked in " + (carMode ? "Car" : "Desk") + " Mode");
						monitorService.notifyEvent(null, 4, false);
					} else {
						Logger2.INSTANCE.info("MonitorService", "Device is currently not docked");
						monitorService.notifyEvent(null, 4, true);
					}
				} else if (action.equals("android.intent.action.TIME_TICK")) {
					// Clock ticks are only logged; no event is raised.
					String now = new SimpleDateFormat("yyyy/MM/dd --- HH:mm").format(new Date());
					Logger2.INSTANCE.info("MonitorService", "Current date and time is - " + now);
				} else if (action.equals("android.intent.action.ACTION_POWER_CONNECTED") || action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Intent eventIntent = (Intent) this.payload;
					// This is skipped while flagLocked is set or pendingProfileId is 7. Only
					// plugged 1 acts, so a missing extra (-1) does nothing.
					if (!monitorService.flagLocked && monitorService.pendingProfileId != 7) {
						int plugged = eventIntent.getIntExtra("plugged", -1);
						if (plugged == 1) {
							Logger2.INSTANCE.info("MonitorService", "AC Power state changed to " + plugged);
							if (eventIntent.getAction().equals("android.intent.action.ACTION_POWER_CONNECTED")) {
								monitorService.flagLocked = true;
								monitorService.pendingProfileId = 6;
								monitorService.notifyEvent(null, monitorService.pendingProfileId, false);
							} else if (eventIntent.getAction().equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
								monitorService.flagLocked = false;
								monitorService.pendingProfileId = -1;
								monitorService.notifyEvent(null, 6, true);
							}
						}
					}
				} else if (action.equals("android.intent.action.SCREEN_ON")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					// "keyguard" is Context.KEYGUARD_SERVICE. Event 12 is raised with true while
					// the lock screen shows, and with false once USER_PRESENT reports an unlock.
					boolean isKeyguardLocked = ((KeyguardManager) monitorService.getApplicationContext().getSystemService("keyguard")).isKeyguardLocked();
					Logger2.INSTANCE.info("f", "Screen is ON, screen locked: " + isKeyguardLocked);
					if (isKeyguardLocked) {
						monitorService.sendLockScreenBroadcast(true);
						monitorService.notifyEvent(null, 12, true);
					}
				} else if (action.equals("android.intent.action.USER_PRESENT")) {
	MonitorService monitorService = (MonitorService) overlaysFragment.service;
					Logger2.INSTANCE.info("MonitorService", "ACTION_USER_PRESENT");
					monitorService.sendLockScreenBroadcast(false);
					monitorService.notifyEvent(null, 12, false);
				} else if (action.equals("com.ixvinix.overlay.service.MonitorService.ACTION_REFRESH_LOCK_SCREEN_PROFILES")) {
					((MonitorService) overlaysFragment.service).lockScreenProfiles = ProfileDao.getLockScreenProfileIds();
				} else if (action.equals("com.ixvinix.overlay.model.service.AppMonitorService.WINDOW_STATE_CHANGED_INTENT")) {
					// A missing extras bundle is logged and leaves packageName null. A null or
					// empty name triggers no checks.
					String packageName = null;
					try {
						try {
							packageName = ((Intent) this.payload).getExtras().getString("applicationPackageKey");
						} catch (Exception e) {
							Logger2.INSTANCE.error("MonitorService", "Package name not received", e);
						}
						if (!TextUtils.isEmpty(packageName)) {
							((MonitorService) overlaysFragment.service).checkAppProfile(packageName);
							((MonitorService) overlaysFragment.service).checkBlacklist(packageName);
							return;
						}
						return;
					} finally {
						if (!TextUtils.isEmpty(null)) {
							((MonitorService) overlaysFragment.service).checkAppProfile(null);
							((MonitorService) overlaysFragment.service).checkBlacklist(null);
						}
					}
				} else if ("com.ixvinix.overlay.service.MonitorService.ACTION_NOTIFICATION_TRIGGER".equals(action)) {
					String title = ((Intent) this.payload).getStringExtra("com.ixvinix.overlay.service.MonitorService.EXTRA_NOTIFICATION_TITLE");
					String text = ((Intent) this.payload).getStringExtra("com.ixvinix.overlay.service.MonitorService.EXTRA_NOTIFICATION_TEXT");
					Logger2.INSTANCE.info("MonitorService", StringFormatter.concat("Notification posted with title: ", title, " text: ", text));
					// Lowercasing makes matching case-insensitive. A null part stays null and
					// appears as "null" in combined: title "Hi" with no text gives
					// "hi<<<@>>>null".
					String lowerText = text != null ? text.toLowerCase() : null;
					String lowerTitle = title != null ? title.toLowerCase() : null;
					// A notification with neither title nor text is dropped before any profile is
					// read.
					if (lowerTitle == null && lowerText == null) {
						return;
					}
					MonitorService monitorService = (MonitorService) overlaysFragment.service;
	String combined = lowerTitle + "<<<@>>>" + lowerText;
					// The database is read only when f_2.Q(cachedItems) holds. Otherwise the
					// earlier list is reused across notifications.
					if (f_2.Q(monitorService.cachedItems)) {
	ArrayList profiles = new ArrayList();
						Cursor cursor = OverlayDatabase.database.rawQuery("select * from profiles where type = 2 and on_off = 1 and event_type = ?", new String[]{String.valueOf(14)});
						if (cursor.moveToFirst()) {
							while (!cursor.isAfterLast()) {
								profiles.add(ProfileDao.cursorToProfile(cursor));
								cursor.moveToNext();
							}
						}
						cursor.close();
						monitorService.cachedItems = profiles;
						Logger2.INSTANCE.info("MonitorService", "Found " + monitorService.cachedItems.size() + " notification event profiles");
					}
					Iterator iterator = monitorService.cachedItems.iterator();
					while (iterator.hasNext()) {
						OverlayAppSettings profile = (OverlayAppSettings) iterator.next();
						// eventExtraDataMain stores "title<<<@>>>text", and
						// eventExtraDataSecondary stores the two modes: "contains", or "matches"
						// for exact equality.
						String[] keywords = profile.eventExtraDataMain.split("<<<@>>>");
						String[] modes = profile.eventExtraDataSecondary.split("<<<@>>>");
	String expectedTitle = keywords[0].toLowerCase();
	// split drops trailing empty strings, so a stored "abc<<<@>>>" has one element and
	// expectedText becomes null.
	String expectedText = keywords.length > 1 ? keywords[1].toLowerCase() : null;
	String titleMode = modes[0];
	// An empty expected title matches on the text alone, and an empty expected text on the title
	// alone, each by its own mode. With both set, combined must equal the stored value ignoring case and
	// the modes are ignored.
	String textMode = modes[1];
						// Skip profiles whose title/text rule does not match this notification
						if (expectedTitle.isEmpty()) {
							if ((!textMode.equals("contains") || expectedText == null || lowerText == null || !lowerText.contains(expectedText)) && (!textMode.equals("matches") || expectedText == null || lowerText == null || !lowerText.equals(expectedText))) {
								continue;
							}
						} else if (expectedText == null || expectedText.isEmpty()) {
							if ((!"contains".equals(titleMode) || lowerTitle == null || !lowerTitle.contains(expectedTitle)) && (!"matches".equals(titleMode) || lowerTitle == null || !lowerTitle.equals(expectedTitle))) {
								continue;
							}
						} else if (!combined.equals(profile.eventExtraDataMain.toLowerCase())) {
							continue;
						}
						Logger2.INSTANCE.info("MonitorService", "Notification profile exists for " + combined);
	// A new map is posted, so postEvent cannot change the profile's own attachedProfiles map.
	HashMap attached = new HashMap();
						attached.putAll(profile.attachedProfiles);
						monitorService.postEvent(attached, false);
					}
				}
				return;
			}
			default: {
				AudioTrackHolder holder = (AudioTrackHolder) this.owner;
				AudioTrack audioTrack = (AudioTrack) this.payload;
				try {
					// Flushing discards queued audio before the track's resources are freed.
					audioTrack.flush();
					audioTrack.release();
				} finally {
					// This runs in finally so releaseCondition opens even when flush or release
					// throws.
					holder.releaseCondition.open();
				}
			}
		}


	}

}
