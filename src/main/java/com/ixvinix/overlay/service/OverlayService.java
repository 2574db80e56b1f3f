/*
 * Keeps every overlay window the app shows. createOverlay builds an OverlayHolder around a view
 * chosen by the config's type, fills its window params, adds it to the WindowManager and lists it
 * in overlayHolders. Profiles are loaded from the database by loadProfileOverlays and tracked in
 * activeProfiles and hiddenProfiles. They are opened, closed or toggled through
 * requestProfileState, which posts a ProfileStateTask to the main looper. Holders report taps,
 * drags and outside touches back through the HolderCallback methods here, which change visibility,
 * focus or flags or close the profile; onCreate must set context before any window work.
 */
package com.ixvinix.overlay.service;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.input.InputManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleRegistry;

import core.AppContext;
import bindings.CloseBinding;
import holder.HolderCallback;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.PreferencesActivity;
import com.ixvinix.overlay.model.overlay.OverlaysParams;
import com.ixvinix.overlay.model.service.BaseService;
import com.ixvinix.overlay.receiver.BatteryReceiver;
import com.ixvinix.overlay.view.OverlayHolder;
import com.ixvinix.overlay.view.overlay.ApplicationView;
import com.ixvinix.overlay.view.overlay.AppsListView;
import com.ixvinix.overlay.view.overlay.BatteryView;
import com.ixvinix.overlay.view.overlay.BrowserView;
import com.ixvinix.overlay.view.overlay.CloseProfileOverlay;
import com.ixvinix.overlay.view.overlay.DateView;
import com.ixvinix.overlay.view.overlay.ImageOverlayView;
import com.ixvinix.overlay.view.overlay.PlayerControlsView;
import com.ixvinix.overlay.view.overlay.PlayerOverlayView;
import com.ixvinix.overlay.view.overlay.ProfileMinimizerView;
import com.ixvinix.overlay.view.overlay.ShortcutView;
import com.ixvinix.overlay.view.overlay.SingleCounterView;
import com.ixvinix.overlay.view.overlay.SingleStockView;
import com.ixvinix.overlay.view.overlay.SlideshowView;
import com.ixvinix.overlay.view.overlay.WeatherView;
import com.ixvinix.overlay.view.overlay.WidgetShortcutView;
import com.ixvinix.overlay.view.overlay.WidgetView;
import com.bumptech.glide.DeviceUtils;
import com.bumptech.glide.PrefsUri;
import compat.DrawableResources;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.overlay.database.OverlayDatabase;
import app.overlay.database.ProfileDao;
import formatting.StringFormatter;
import app.ads.DragTouchHandler;
import app.ads.OverlayServiceController;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import app.analytics.Analytics;
import app.analytics.Logger;
import app.overlay.ui.IconBinder;
import app.overlay.ui.OverlayManager;
import app.overlay.listeners.OverlayCallback;
import app.overlay.support.OverlayNames;
import app.overlay.support.Prefs;
import app.overlay.task.TaskRunnable;
import sorting.OverlayComparator;
import overlay.util.OverlayUtils;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import app.overlay.ui.DayEventAlarms;
import strings.StringConcat;
import tasks.CloseOverlayTask;
import tasks.HolderTask;
import tasks.ProfileSettingsTask;
import tasks.ProfileStateTask;
import tasks.ScheduleUpdateTask;
import app.overlay.background.ServiceTask;
import tasks.WeatherRefreshTask;
import text.TextFormatter;
import app.util.AppUtils;
import app.work.OverlayHelper;
import weather.WeatherUpdater;
import weather.WeatherData;
import app.widget.WidgetBinder;

public class OverlayService extends BaseService implements HolderCallback, OverlayServiceController {
    /**
     * Set while closeAllProfiles runs, so a second call arriving meanwhile returns at once instead
     * of walking activeProfiles again.
     */
    public static volatile boolean closingAll;
    /**
     * Each action and extra name comes from StringFormatter.format with the same prefix. The
     * receiver matches incoming actions against these values, so senders have to use these
     * constants.
     */
    public static final String BATTERY_PERCENTAGE_INTENT = StringFormatter.format("OverlayService", "_BATTERY_PERCENTAGE_INTENT");
    public static final String BATTERY_PERCENTAGE_DATA = StringFormatter.format("OverlayService", "_BATTERY_PERCENTAGE_DATA");
    public static final String BATTERY_CHARGING_DATA = StringFormatter.format("OverlayService", "_BATTERY_CHARGING_DATA");
    public static final String GLOBAL_PROFILE_STATUS_CHANGED_ACTION = StringFormatter.format("OverlayService", "_ACTION_GLOBAL_PROFILE_STATUS_CHANGED");
    public static final String TASKER_GENERAL_PROFILE_CHANGED_ACTION = StringFormatter.format("OverlayService", "_ACTION_TASKER_GENERAL_PROFILE_CHANGED");
    public static final String SHORTCUT_GENERAL_PROFILE_CHANGED_ACTION = StringFormatter.format("OverlayService", "_ACTION_SHORTCUT_GENERAL_PROFILE_CHANGED");
    public static final String YOUTUBE_PROFILE_LAUNCH_ACTION = StringFormatter.format("OverlayService", "_ACTION_YOUTUBE_PROFILE_LAUNCH");
    public static final String TIMER_PROFILE_LAUNCH_ACTION = StringFormatter.format("OverlayService", "_ACTION_TIMER_PROFILE_LAUNCH");
    public static final String BLACKLIST_PROFILE_CHANGED_ACTION = StringFormatter.format("OverlayService", "_ACTION_BLACKLIST_PROFILE_CHANGED");
    public static final String EVENT_PROFILE_CHANGED_ACTION = StringFormatter.format("OverlayService", "_ACTION_EVENT_PROFILE_CHANGED");
    public static final String NOTIFICATION_CHANGED_ACTION = StringFormatter.format("OverlayService", "_ACTION_NOTIFICATION_CHANGED");
    public static final String MULTIPLE_GLOBALS_ACTION = StringFormatter.format("OverlayService", "ACTION_MULTIPLE_GLOBALS");
    public static final String MINIMIZE_PROFILE_ACTION = StringFormatter.format("OverlayService", "_ACTION_MINIMIZE_PROFILE");
    public static final String TRIGGER_RUNTIME_MINIMIZER_ACTION = StringFormatter.format("OverlayService", "_ACTION_TRIGGER_RUNTIME_MINIMIZER");
    public static final String EXPAND_PROFILE_ACTION = StringFormatter.format("OverlayService", "_ACTION_EXPAND_PROFILE");
    public static final String CLOSE_ALL_ACTION = StringFormatter.format("OverlayService", "_ACTION_CLOSE_ALL");
    public static final String IS_PROFILE_RUNNING_ACTION = StringFormatter.format("OverlayService", "_ACTION_IS_PROFILE_RUNNING");
    public static final String GLOBAL_PROFILE_DISABLED_ACTION = StringFormatter.format("OverlayService", "_ACTION_GLOBAL_PROFILE_DISABLED");
    public static final String PROFILE_SETTINGS_UPDATE_ACTION = StringFormatter.format("OverlayService", "_ACTION_PROFILE_SETTINGS_UPDATE");
    public static final String GLOBAL_MINIMIZER_SETTINGS_UPDATE_ACTION = StringFormatter.format("OverlayService", "_ACTION_GLOBAL_MINIMIZER_SETTINGS_UPDATE");
    public static final String TOGGLE_OVERLAYS_ACTION = StringFormatter.format("OverlayService", "_ACTION_TOGGLE_OVERLAYS");
    public static final String TAKE_SCREENSHOT_ACTION = StringFormatter.format("OverlayService", "_ACTION_TAKE_SCREENSHOT");
    public static final String REMOVE_BY_TYPE_ACTION = StringFormatter.format("OverlayService", "_ACTION_REMOVE_BY_TYPE");
    public static final String EXTRA_HIDE_ON_SCREENSHOT = StringFormatter.format("OverlayService", "_EXTRA_HIDE_ON_SCREENSHOT");
    public static final String PROFILE_STATE_RESPONSE_ACTION = StringFormatter.format("OverlayService", "_PROFILE_STATE_RESPONSE");
    public static final String EXTRA_STATUS_ENABLED = StringFormatter.format("OverlayService", "_EXTRA_STATUS_ENABLED");
    public static final String EXTRA_PROFILE_ID = StringFormatter.format("OverlayService", "_EXTRA_PROFILE_ID");
    public static final String EXTRA_BROWSER_URL = StringFormatter.format("OverlayService", "_EXTRA_BROWSER_URL");
    public static final String EXTRA_PROFILE_ACTION = StringFormatter.format("OverlayService", "_EXTRA_PROFILE_ACTION");
    public static final String START_TYPE = StringFormatter.format("OverlayService", "_START_TYPE");
    public static final String EXTRA_EVENT_PROFILES_MAP = StringFormatter.format("OverlayService", "_EXTRA_EVENT_PROFILES_MAP");
    public static final String EXTRA_EVENT_EXIT_TASK = StringFormatter.format("OverlayService", "_EXTRA_EVENT_EXIT_TASK");
    public static final String EXTRA_NOTIFICATION_PACKAGE = StringFormatter.format("OverlayService", "_EXTRA_NOTIFICATION_PACKAGE");
    public static final String EXTRA_NOTIFICATION_STATUS = StringFormatter.format("OverlayService", "_EXTRA_NOTIFICATION_STATUS");
    public static final String EXTRA_FORCE_EXPAND = StringFormatter.format("OverlayService", "_EXTRA_FORCE_EXPAND");
    public static final String EXTRA_OVERLAY_DTO = StringFormatter.format("OverlayService", "_EXTRA_OVERLAY_DTO");
    public static final String EXTRA_OVERLAY_TYPE = StringFormatter.format("OverlayService", "_EXTRA_OVERLAY_TYPE");
    // The names other callers use for the actions and extras above.
    public static final String ACTION_DISABLE_PROFILE = GLOBAL_PROFILE_DISABLED_ACTION;
    public static final String ACTION_DISABLE_GLOBAL_PROFILES = MULTIPLE_GLOBALS_ACTION;
    public static final String ACTION_PROFILES_CHANGED = MULTIPLE_GLOBALS_ACTION;
    public static final String ACTION_QUERY_PROFILE_STATE = IS_PROFILE_RUNNING_ACTION;
    public static final String ACTION_PROFILE_STATE = PROFILE_STATE_RESPONSE_ACTION;
    public static final String EXTRA_PROFILE = EXTRA_PROFILE_ID;
    public static final String EXTRA_STATE = EXTRA_PROFILE_ACTION;
    public static final String EXTRA_START_TYPE = START_TYPE;
    public static final String ACTION_REMOVE = MULTIPLE_GLOBALS_ACTION;
    public static final String EXTRA_PROFILE_IDS = EXTRA_PROFILE_ID;
    public static final String EXTRA_MODE = EXTRA_PROFILE_ACTION;
    // MonitorService's names: an app profile starts or closes through the event profile path.
    public static final String APP_PROFILE_CHANGED_ACTION = EVENT_PROFILE_CHANGED_ACTION;
    public static final String EXTRA_CLOSE_PROFILE = EXTRA_EVENT_EXIT_TASK;
    public static final String EXTRA_ATTACHED_PROFILES = EXTRA_EVENT_PROFILES_MAP;
    // TileTriggerService's names: the tile toggles its profile the way a shortcut does (action 2).
    public static final String ACTION_TOGGLE_PROFILE = SHORTCUT_GENERAL_PROFILE_CHANGED_ACTION;
    public static final String EXTRA_SOURCE = EXTRA_PROFILE_ACTION;
    public static final String EXTRA_START_COMMAND = START_TYPE;
    /**
     * Created for the first widget overlay (type 0 or 10) and listening from then on; onDestroy
     * calls stopListening.
     */
    public AppWidgetHost widgetHost;
    /**
     * Registered once, for the first battery overlay. createOverlay reads its last level and
     * charging flag, and onDestroy unregisters it.
     */
    public BatteryReceiver batteryReceiver;
    /**
     * Unregistered in onDestroy when set.
     */
    public OverlayService$ServiceReceiver serviceReceiver;
    /**
     * Built by initOrientationHelper; createOverlay hands the current value to each new holder.
     */
    public DragTouchHandler dragTouchHandler;
    /**
     * Made on the first createOverlay call. Many overlay types are built by its createView(type),
     * and others are built with its context.
     */
    public OverlayHelper viewFactory;
    /**
     * Started with the first weather overlay. It runs WeatherRefreshTask at once and then every
     * 3600000 ms (one hour), and onDestroy purges and cancels it.
     */
    public Timer weatherTimer;
    /**
     * The bottom close area (type 106). getCloseAreaHolder makes it once, and it is reused for
     * every drag.
     */
    public OverlayHolder closeAreaHolder;
    /**
     * Every holder createOverlay made, in creation order. It is null until the first overlay and
     * again after onDestroy, which is why readers check isNullOrEmpty first.
     */
    public ArrayList overlayHolders;
    /**
     * Settings cache keyed by profile id; getProfileSettings checks it first and falls back to the
     * database.
     */
    public HashMap profileSettings;
    /**
     * Maps a package name to its holder, for type 8 overlays with notifications on; the receiver
     * updates notification counts through it.
     */
    public HashMap applicationOverlays;
    /**
     * The animation name picked at random, kept so that every overlay created while the service
     * lives shares it; onDestroy clears it.
     */
    public String randomAnimation;
    public Context context;
    /**
     * Replaced by the receiver on each blacklist broadcast and emptied at the end of
     * applyBlacklist.
     */
    public ArrayList blacklistedProfiles = new ArrayList<>();
    /**
     * Ids of profiles whose overlays toggleProfileVisibility last hid; the same method removes an
     * id again when that profile is expanded.
     */
    public HashSet hiddenProfiles = new HashSet<>();
    /**
     * Ids of profiles with overlays on screen. updateProfileState keeps it up to date and never
     * adds -1, the global minimizer's id.
     */
    public final HashSet activeProfiles = new HashSet<>();
    /**
     * Flipped by toggleGlobalMinimizer; while it is true, scheduleUpdate posts nothing.
     */
    public boolean minimizerToggled = false;

    /**
     * Picks window flags from clickability and type. Clickable adds 8 and non-clickable 24 (8 plus
     * 16). The seven browser-like types (11, 18, 22, 30, 31, 32, 34) get 0x50320 and all others
     * 0x50300. Example: clickable type 11 gives 0x50328, and non-clickable type 5 gives 0x50318.
     */
    public static void setWindowFlags(OverlaysParams overlaysParams, OverlayConfig overlayConfig) {
        int touchFlags;
        if (overlayConfig.clickable) {
            touchFlags = 8;
        } else {
            touchFlags = 24;
        }
        overlaysParams.flags = 0x10300 | touchFlags;
        int type = overlayConfig.type;
        // Browser-like overlay types additionally get FLAG_NOT_TOUCH_MODAL
        if (type != 11 && type != 18 && type != 22 && type != 34) {
            // Types 30 to 32 take the same flags as the types tested above; every other type
            // returns from the default case.
            switch (type) {
                case 30:
                case 31:
                case 32:
                    break;
                default:
                    overlaysParams.flags = 0x50300 | touchFlags;
                    return;
            }
        }
        overlaysParams.flags = 0x50320 | touchFlags;
    }

    /**
     * Makes the drag handler once, with this service as its callback. Each call then tells it
     * whether the display is in orientation 2, which updateVisibilityForOrientation logs as
     * landscape.
     */
    public final void initOrientationHelper() {
        if (dragTouchHandler == null) {
            dragTouchHandler = new DragTouchHandler(DeviceUtils.getWindowManager(context), this);
            this.dragTouchHandler.callback = this;
        }
        dragTouchHandler.setAltPosition(DeviceUtils.getOrientation(DeviceUtils.getWindowManager(context)) == 2);
    }

    /**
     * A linear scan of the holders. Holders without config data are skipped, and a null or empty
     * list gives false; id -1 asks whether the global minimizer is shown.
     */
    public final boolean hasOverlayForProfile(int n) {
        if (!DeviceUtils.isNullOrEmpty(overlayHolders)) {
            for (int i = 0; i < overlayHolders.size(); i++) {
                OverlayConfig overlayConfig = ((OverlayHolder) overlayHolders.get(i)).overlayData;
                if (overlayConfig != null && overlayConfig.profileId == n) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the overlay's orientation mode. Mode 0 shows it in both orientations, and nothing
     * happens; 1 keeps it only in portrait (orientation 1), and 2 only in landscape (2). Example:
     * with mode 1, a turn to landscape while visible calls setOverlayVisibility(false), which
     * hides it. Turning back calls setOverlayVisibility(true), which may still refuse for a
     * start-minimized profile.
     */
    public final void updateVisibilityForOrientation(OverlayHolder overlayHolder) {
        if (overlayHolder != null) {
            OverlayConfig overlayConfig = overlayHolder.overlayData;
            if (overlayConfig != null) {
                int mode = overlayConfig.orientation;
                int n = DeviceUtils.getOrientation(DeviceUtils.getWindowManager(context));
                if (mode != 0) {
                    // Type 10 widgets and locked (minimized) holders keep their visibility, so a
                    // rotation doesn't reopen a minimized profile.
                    if (overlayHolder.overlayData.type != 10 && !overlayHolder.overlayData.isLocked) {
                        if (mode == 1) {
                            if (n == 1 && overlayHolder.getVisibility() == View.GONE) {
                                Logger.INSTANCE.info("OverlayService", "Orientation: Portrait, hidden");
                                setOverlayVisibility(overlayHolder, true);
                            } else if (n == 2 && overlayHolder.getVisibility() == View.VISIBLE) {
                                Logger.INSTANCE.info("OverlayService", "Orientation: Landscape, visible");
                                setOverlayVisibility(overlayHolder, false);
                            }
                        } else if (mode == 2) {
                            if (n == 2 && overlayHolder.getVisibility() == View.GONE) {
                                Logger.INSTANCE.info("OverlayService", "Orientation: Landscape, hidden");
                                setOverlayVisibility(overlayHolder, true);
                            } else if (n == 1 && overlayHolder.getVisibility() == View.VISIBLE) {
                                Logger.INSTANCE.info("OverlayService", "Orientation: Portrait, visible");
                                setOverlayVisibility(overlayHolder, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does two jobs: tells the sidebar about the new state and keeps activeProfiles in step. bl
     * true skips the second job. closeAllProfiles needs that, because it walks activeProfiles
     * while calling here, and removing from the set during that loop would throw
     * ConcurrentModificationException.
     */
    public final void updateProfileState(int n, boolean n2, boolean bl) {
        // The sidebar broadcast goes out only when the sidebar is on and the profile row has
        // in_sidebar = 1; the cursor is closed on both paths.
        if (Prefs.getSidebarState()) {
            String string = StringConcat.concat("id = ", n, " and in_sidebar = 1");
            Cursor cursor = OverlayDatabase.db.query("profiles", null, string, null, null, null, "id ASC");
            if (cursor.moveToFirst()) {
                cursor.close();
                Logger.INSTANCE.info("OverlayService", "onProfileStateChanged, isProfileInSidebar: " + n + "/" + n2);
                Intent intent = new Intent("com.ixvinix.overlay.service.SidebarService.BROADCAST_PROFILE_STATE_CHANGED");
                intent.putExtra("com.ixvinix.overlay.service.SidebarService.EXTRA_PROFILE_ID", n);
                intent.putExtra("com.ixvinix.overlay.service.SidebarService.EXTRA_PROFILE_STATE", n2);
                AppUtils.sendBroadcastToSelf(context, intent);
            } else {
                cursor.close();
            }
        }
        if (!bl) {
            HashSet hashSet = activeProfiles;
            if (n2) {
                // Adding is skipped for -1 and for ids already in the set, and removing happens
                // only for ids in it.
                if (!hashSet.contains(n) && n != -1) {
                    Logger.INSTANCE.info("OverlayService", "Actived profile: " + n);
                    hashSet.add(n);
                }
            } else if (hashSet.contains(n)) {
                Logger.INSTANCE.info("OverlayService", "Deactivated profile: " + n);
                hashSet.remove(n);
            }
        }
    }

    /**
     * bl says whether the fetch worked. Each weather view gets either the new data with its own
     * config or a failed state, and then its window size is pushed again.
     */
    public final void updateWeather(WeatherData weatherData, boolean bl) {
        if (!DeviceUtils.isNullOrEmpty(overlayHolders)) {
            for (int i = 0; i < overlayHolders.size(); ++i) {
                OverlayHolder overlayHolder = (OverlayHolder) overlayHolders.get(i);
                ViewGroup overlayView = overlayHolder.overlayView;
                if (overlayView instanceof WeatherView) {
                    if (bl) {
                        ((WeatherView) overlayView).setWeatherDetails(weatherData, ((OverlayHolder) overlayHolders.get(i)).overlayData);
                    } else {
                        ((WeatherView) overlayView).setFailed();
                    }
                    updateOverlayLayout(overlayHolder);
                }
            }
        }
    }

    /**
     * Loads a profile from the database and shows it. With settings present and bl false, a
     * profile whose settings have closeAllProfiles first closes every running profile. Then each
     * stored overlay is created, a minimizer is added when the settings ask for one, and the
     * profile is marked active. Missing settings stop everything.
     */
    public final void loadProfileOverlays(int n, boolean bl) {
        Logger.INSTANCE.info("OverlayService", "Pulling overlays from database for profile id " + n);
        OverlayAppSettings overlayAppSettings = getProfileSettings(n);
        if (!bl && overlayAppSettings != null && overlayAppSettings.closeAllProfiles) {
            closeAllProfiles();
        }
        if (overlayAppSettings == null) {
            return;
        }
        // An empty result creates nothing and leaves the profile unmarked.
        ArrayList arrayList = OverlayUtils.loadOverlaysForProfile(n, false, overlayAppSettings.type != 4);
        if (arrayList.size() > 0) {
            if (DeviceUtils.isFeatureAvailable(this)) {
                // Sorting with OverlayComparator(1) happens only when isFeatureAvailable is true;
                // otherwise the database order is kept.
                Collections.sort(arrayList, new OverlayComparator(1));
            }
            for (OverlayConfig overlayConfig : (ArrayList<OverlayConfig>) arrayList) {
                // Stored type 102 rows are skipped, because the minimizer is built from the
                // settings below instead.
                if (overlayConfig.type == 102) continue;
                createOverlay(overlayConfig, null);
            }
            if (overlayAppSettings.showMinimize) {
                // Minimizer creation locks the service, the same lock that requestProfileState and
                // postProfileState take.
                synchronized (this) {
                    OverlayConfig overlayConfig = DeviceUtils.createProfileConfig(overlayAppSettings.id, overlayAppSettings.type == 4 || DayEventAlarms.isStandalone(overlayAppSettings));
                    createOverlay(overlayConfig, overlayAppSettings);
                }
                // A start-minimized profile is hidden at once, which leaves only its minimizer on
                // screen.
                if (overlayAppSettings.startMinimized) {
                    toggleProfileVisibility(n, true, false);
                }
            }
            updateProfileState(n, true, false);
            // Once any application overlays exist, the notification listener is asked to resend
            // the current notifications, so the counts start filled.
            if (applicationOverlays != null && applicationOverlays.size() > 0) {
                Logger.INSTANCE.info("OverlayService", "NLService required.");
                AppUtils.sendBroadcastToSelf(context, new Intent("com.ixvinix.overlay.service.OverlaysNotificationListener.ACTION_GET_CURRENT_NOTIFICATIONS"));
            }
        }
    }

    /**
     * Copies the config's width and height into the window params and pushes them. Holders that
     * aren't shown are skipped, because WindowManager throws when asked to update a view that
     * isn't attached.
     */
    public final void updateOverlayLayout(OverlayHolder overlayHolder) {
        OverlaysParams overlaysParams = (OverlaysParams) overlayHolder.getLayoutParams();
        if (overlaysParams != null) {
            OverlayConfig overlayConfig = overlayHolder.overlayData;
            overlayHolder.setOverlayData(overlayConfig);
            overlaysParams.width = overlayConfig.width;
            overlaysParams.height = overlayConfig.height;
            if (overlayHolder.isShown()) {
                DeviceUtils.updateWindowLayout(DeviceUtils.getWindowManager(context), overlaysParams, overlayHolder);
            } else {
                Logger.INSTANCE.verbose("OverlayService", "CRASH avoided!");
            }
        }
    }

    /**
     * Removes every holder of profile n except the single close area (type 106), then posts a
     * delayed update. iterator.remove keeps the loop valid while holders are dropped.
     */
    public final void removeProfileOverlays(int n) {
        if (!DeviceUtils.isNullOrEmpty(this.overlayHolders)) {
            Iterator iterator = this.overlayHolders.iterator();
            while (iterator.hasNext()) {
                OverlayHolder overlayHolder = (OverlayHolder) iterator.next();
                OverlayConfig overlayConfig = overlayHolder.overlayData;
                if (overlayConfig != null && overlayConfig.profileId == n && overlayConfig.type != 106) {
                    DeviceUtils.removeWindowView(DeviceUtils.getWindowManager(this.context), overlayHolder);
                    iterator.remove();
                }
            }
        }
        scheduleUpdate();
    }

    /**
     * Hides the profile's overlays. When its settings don't show a minimizer, ensureProfileOverlay
     * adds one so the profile can still be brought back; missing settings add nothing.
     */
    public final void openProfile(int n) {
        this.toggleProfileVisibility(n, true, false);
        OverlayAppSettings overlayAppSettings = this.getProfileSettings(n);
        if (overlayAppSettings != null && !overlayAppSettings.showMinimize) {
            this.ensureProfileOverlay(n);
        }
    }

    /**
     * Leaves operation mode, hides the profile, makes sure a minimizer exists, and after 500 ms
     * runs HolderTask 0 on the same holder.
     */
    public final void minimizeOverlay(OverlayHolder overlayHolder) {
        overlayHolder.setOperationModeEnabled(false);
        toggleProfileVisibility(overlayHolder.overlayData.profileId, true, false);
        ensureProfileOverlay(overlayHolder.overlayData.profileId);
        new Handler(Looper.getMainLooper()).postDelayed(new HolderTask(0, this, overlayHolder), 500L);
    }

    /**
     * The false branch sets bit 8 again and XORs 0x40000. In both branches the same boolean is
     * stored in exitAction, and the new params are pushed to the window at once.
     */
    public final void setOverlayFocus(OverlayHolder overlayHolder, boolean bl) {
        Logger.INSTANCE.info("OverlayService", "Setting focus flag -> " + bl);
        OverlaysParams overlaysParams = (OverlaysParams) overlayHolder.getLayoutParams();
        if (bl) {
            // Clears FLAG_NOT_FOCUSABLE so the overlay can take input focus
            overlaysParams.flags = 0x40000 | overlaysParams.flags ^ 0x40008;
        } else {
            overlaysParams.flags = 0x40000 ^ (overlaysParams.flags | 8);
        }
        overlaysParams.exitAction = bl;
        DeviceUtils.updateWindowLayout(DeviceUtils.getWindowManager(context), overlaysParams, overlayHolder);
    }

    /**
     * Adds a minimizer for profile n unless loadProfileOverlayType102 finds one. A stored type 107
     * config is used when present; otherwise createProfileConfig(n, true) builds one, and either
     * way createOverlay gets the profile's settings.
     */
    public final void ensureProfileOverlay(int n) {
        if (OverlayUtils.loadProfileOverlayType102(n) != null) {
            return;
        }
        OverlayConfig overlayConfig = OverlayUtils.loadProfileOverlayType107(n);
        if (overlayConfig != null) {
            createOverlay(overlayConfig, getProfileSettings(n));
        } else {
            overlayConfig = DeviceUtils.createProfileConfig(n, true);
            createOverlay(overlayConfig, getProfileSettings(n));
        }
    }

    /**
     * Posts ScheduleUpdateTask one second later, but not while the global minimizer is toggled or
     * MonitorService is running.
     */
    public final void scheduleUpdate() {
        if (!minimizerToggled && !MonitorService.isRunning) {
            new Handler(Looper.getMainLooper()).postDelayed(
                new ScheduleUpdateTask(this, 0), 1000L);
        }
    }

    /**
     * Runs only when isFeatureAvailable is true and the list has ids, which go into a set for
     * lookups. With block true, matching holders are hidden and marked blacklisted. Otherwise they
     * are unmarked and shown, unless their profile starts minimized, and then rechecked for
     * orientation. The close area (106) is skipped in both cases, and type 10 widgets keep their
     * state on unblock.
     */
    public final void applyBlacklist(ArrayList profileIds, boolean block) {
        if (DeviceUtils.isFeatureAvailable(getApplicationContext()) && !DeviceUtils.isNullOrEmpty(profileIds)) {
            HashSet ids = new HashSet<>();
            for (int i = 0; i < profileIds.size(); i++) {
                ids.add((Integer) profileIds.get(i));
                Logger.INSTANCE.info("OverlayService", "Blacklist: received ID: " + profileIds.get(i) + " block: " + block);
            }
            if (!DeviceUtils.isNullOrEmpty(overlayHolders)) {
                for (OverlayHolder overlayHolder : (ArrayList<OverlayHolder>) overlayHolders) {
                    OverlayConfig overlayConfig = overlayHolder.overlayData;
                    if (overlayConfig.type == 106) {
                        continue;
                    }
                    if (ids.contains(overlayConfig.profileId)) {
                        if (block) {
                            overlayHolder.setCurrentlyBlacklisted(true);
                            overlayHolder.setVisibility(View.GONE);
                            continue;
                        }
                        if (overlayHolder.overlayData.type != 10) {
                            OverlayAppSettings overlayAppSettings = ProfileDao.getProfileById(overlayHolder.overlayData.profileId);
                            // A start-minimized profile that shows a minimizer stays hidden on
                            // unblock, apart from its type 102 minimizer; missing settings count
                            // as not start-minimized.
                            if (overlayAppSettings == null || !overlayAppSettings.showMinimize || !overlayAppSettings.startMinimized || overlayHolder.overlayData.type == 102) {
                                overlayHolder.setCurrentlyBlacklisted(false);
                                overlayHolder.setVisibility(View.VISIBLE);
                            }
                            updateVisibilityForOrientation(overlayHolder);
                        }
                    }
                }
            }
            // The stored blacklist is emptied once it has been applied.
            ArrayList list = blacklistedProfiles;
            if (list != null) {
                list.clear();
            }
        }
    }

    /**
     * Hides (bl true) or shows the overlays of profile n, and bl2 forces showing. Minimizers (102,
     * 107) and the close area (106) are left as they are. Browser overlays (11) are faded, locked
     * and made unclickable instead of removed from view, and other types switch between VISIBLE
     * and GONE. The last matching holder decides whether the profile counts as minimized, which
     * then updates hiddenProfiles and the 107 minimizer.
     */
    public final void toggleProfileVisibility(int n, boolean bl, boolean bl2) {
        if (DeviceUtils.isNullOrEmpty(this.overlayHolders)) return;
        // 1 when the profile ended up minimized, 0 when it was expanded
        int minimized = 0;
        for (int i = 0; i < this.overlayHolders.size(); ++i) {
            OverlayConfig overlayConfig = ((OverlayHolder) this.overlayHolders.get(i)).overlayData;
            if (overlayConfig.profileId == n) {
                int type = overlayConfig.type;
                if (type != 102 && type != 107 && type != 106) {
                    if (type == 11) {
                        // Reads as (visibility != 100 && !bl) || bl2. Example: bl false, bl2 false
                        // and visibility 0 expand; bl true with bl2 false minimizes; bl2 true
                        // always expands.
                        if (overlayConfig.visibility != 100 && !bl || bl2) {
                            Logger.INSTANCE.info("OverlayService", "Browser overlay expanded");
                            ((OverlayHolder) this.overlayHolders.get(i)).overlayData.isLocked = false;
                            ((OverlayHolder) this.overlayHolders.get(i)).overlayData.visibility = 100;
                            ((OverlayHolder) this.overlayHolders.get(i)).overlayData.clickable = true;
                            this.setOverlayAlpha((OverlayHolder) this.overlayHolders.get(i), false);
                            minimized = 0;
                        } else {
                            Logger.INSTANCE.info("OverlayService", "Browser overlay minimized");
                            ((OverlayHolder) this.overlayHolders.get(i)).overlayData.isLocked = true;
                            ((OverlayHolder) this.overlayHolders.get(i)).overlayData.visibility = 0;
                            ((OverlayHolder) this.overlayHolders.get(i)).overlayData.clickable = false;
                            this.setOverlayAlpha((OverlayHolder) this.overlayHolders.get(i), true);
                            minimized = 1;
                        }
                        OverlayHolder overlayHolder = (OverlayHolder) this.overlayHolders.get(i);
                        // visibility is a percentage: 100 gives alpha 1.0 and 0 gives 0.0.
                        float alpha = overlayHolder.overlayData.visibility / 100.0F;
                        overlayHolder.holderParent.setAlpha(alpha);
                        overlayHolder.setOperationModeEnabled(false);
                        // Flags are rebuilt from the new clickable value, so a minimized browser
                        // gets the non-clickable 24 bits, and then its focus is dropped.
                        OverlayService.setWindowFlags((OverlaysParams) ((OverlayHolder) this.overlayHolders.get(i)).getLayoutParams(), ((OverlayHolder) this.overlayHolders.get(i)).overlayData);
                        this.setOverlayFocus((OverlayHolder) this.overlayHolders.get(i), false);
                    } else if (((OverlayHolder) this.overlayHolders.get(i)).getVisibility() != View.VISIBLE && !bl || bl2) {
                        ((OverlayHolder) this.overlayHolders.get(i)).overlayData.isLocked = false;
                        // Other overlays are unlocked; type 10 widgets stay hidden, because they
                        // are shown only through their shortcut.
                        if (overlayConfig.type != 10) {
                            ((OverlayHolder) this.overlayHolders.get(i)).setVisibility(View.VISIBLE);
                        }
                        minimized = 0;
                    } else {
                        ((OverlayHolder) this.overlayHolders.get(i)).overlayData.isLocked = true;
                        ((OverlayHolder) this.overlayHolders.get(i)).setVisibility(View.GONE);
                        minimized = 1;
                    }
                }
            }
            // Every holder, of any profile, is rechecked for orientation, which can hide one that
            // was just shown.
            this.updateVisibilityForOrientation((OverlayHolder) this.overlayHolders.get(i));
        }
        if (this.hiddenProfiles == null) {
            this.hiddenProfiles = new HashSet<>();
        }
        // When no holder of profile n matched, minimized stays 0 and the profile is treated as
        // expanded.
        if (minimized == 0) {
            this.hiddenProfiles.remove(n);
            for (OverlayHolder overlayHolder : (ArrayList<OverlayHolder>) this.overlayHolders) {
                // Only the first type 107 minimizer of the profile is removed. Returning right
                // after the removal keeps the for-each loop from touching the changed list.
                if (overlayHolder.overlayData.type != 107 || overlayHolder.overlayData.profileId != n) continue;
                DeviceUtils.removeWindowView(DeviceUtils.getWindowManager(this.context), overlayHolder);
                this.overlayHolders.remove(overlayHolder);
                return;
            }
            return;
        }
        this.hiddenProfiles.add(n);
    }

    /**
     * Shows (bl true) or hides one holder. Showing is refused for start-minimized profiles, except
     * for their type 102 minimizer, and type 10 widgets are never shown here. Hiding a type 9
     * widget shortcut also hides the first holder whose id is its widgetId, which is the widget it
     * opens.
     */
    public final void setOverlayVisibility(OverlayHolder overlayHolder, boolean bl) {
        if (bl) {
            OverlayAppSettings overlayAppSettings = this.getProfileSettings(overlayHolder.overlayData.profileId);
            if (overlayAppSettings != null && overlayAppSettings.startMinimized && overlayHolder.overlayData.type != 102) {
                return;
            }
            if (overlayHolder.overlayData.type != 10) {
                overlayHolder.setVisibility(View.VISIBLE);
            }
        } else {
            overlayHolder.setVisibility(View.GONE);
            OverlayConfig overlayConfig = overlayHolder.overlayData;
            if (overlayConfig.type == 9 && !DeviceUtils.isNullOrEmpty(this.overlayHolders)) {
                int size = this.overlayHolders.size();
                for (int i = 0; i < size; i++) {
                    if (((OverlayHolder) this.overlayHolders.get(i)).overlayData.id == overlayConfig.widgetId) {
                        ((OverlayHolder) this.overlayHolders.get(i)).setVisibility(View.GONE);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Handles battery overlays (type 2). While charging, the view's setCharging draws the state.
     * Otherwise the percent text is set, plus an icon and tint from the level bands: below 5
     * empty, 5-19, 20-29, 30-49, 50-59, 60-79, 80-89, and 90 and up full. Example: 55 selects
     * overlay_battery_60 with the medium tint.
     */
    public final void updateBatteryOverlay(int n, boolean bl) {
        if (!DeviceUtils.isNullOrEmpty(this.overlayHolders)) {
            for (OverlayHolder overlayHolder : (ArrayList<OverlayHolder>) this.overlayHolders) {
                OverlayConfig overlayConfig = overlayHolder.overlayData;
                if (overlayConfig != null && overlayConfig.type == 2) {
                    if (bl) {
                        ((BatteryView) overlayHolder.overlayView).setCharging(overlayConfig, n);
                    } else {
                        BatteryView batteryView = (BatteryView) overlayHolder.overlayView;
                        String percent = n + "%";
                        TextView percentText = batteryView.getPercentageView();
                        percentText.setText(percent);
                        percentText.setVisibility(View.VISIBLE);
                        AppCompatImageView batteryIcon = batteryView.getChargingIcon();
                        // A level below 0, such as the receiver's -1 default, falls in the empty
                        // band.
                        if (n < 5) {
                            batteryIcon.setImageResource(R.drawable.overlay_battery_empty);
                            AppUtils.tintImage(batteryIcon, R.color.battery_empty);
                        } else if (5 <= n && n < 20) {
                            batteryIcon.setImageResource(R.drawable.overlay_battery_20);
                            AppUtils.tintImage(batteryIcon, R.color.battery_low);
                        } else if (20 <= n && n < 30) {
                            batteryIcon.setImageResource(R.drawable.overlay_battery_30);
                            AppUtils.tintImage(batteryIcon, R.color.battery_low);
                        } else if (30 <= n && n < 50) {
                            batteryIcon.setImageResource(R.drawable.overlay_battery_50);
                            AppUtils.tintImage(batteryIcon, R.color.battery_medium);
                        } else if (50 <= n && n < 60) {
                            batteryIcon.setImageResource(R.drawable.overlay_battery_60);
                            AppUtils.tintImage(batteryIcon, R.color.battery_medium);
                        } else if (60 <= n && n < 80) {
                            batteryIcon.setImageResource(R.drawable.overlay_battery_80);
                            AppUtils.tintImage(batteryIcon, R.color.battery_high);
                        } else if (80 <= n && n < 90) {
                            batteryIcon.setImageResource(R.drawable.overlay_battery_90);
                            AppUtils.tintImage(batteryIcon, R.color.battery_high);
                        } else if (n >= 90) {
                            batteryIcon.setImageResource(R.drawable.overlay_battery_full);
                            AppUtils.tintImage(batteryIcon, R.color.battery_high);
                        }
                        batteryView.accept(overlayConfig);
                    }
                    this.updateOverlayLayout(overlayHolder);
                }
            }
        }
    }

    /**
     * Rebuilds a holder's window after rotation. The config is first clamped by toBounds. A
     * collapsed overlay then gets the full-screen layout, and other overlays take their stored
     * landscape or portrait position and size.
     */
    public final void resetLayoutParams(OverlayHolder overlayHolder) {
        OverlayManager.INSTANCE.toBounds(overlayHolder.overlayData, false);
        OverlaysParams overlaysParams = (OverlaysParams) overlayHolder.getLayoutParams();
        if (overlayHolder.overlayData.isCollapsed) {
            // For collapsed overlays OverlayManager sets the layout, and the params are still set
            // and pushed below.
            OverlayManager.updateFullscreenLayout(overlayHolder, true);
        } else if (DeviceUtils.getOrientation(DeviceUtils.getWindowManager(context)) == 2) {
            OverlayConfig overlayConfig = overlayHolder.overlayData;
            overlaysParams.y = (int) overlayConfig.locationYLand;
            overlaysParams.height = overlayConfig.heightLand;
            overlaysParams.x = (int) overlayConfig.locationXLand;
            overlaysParams.width = overlayConfig.widthLand;
        } else {
            OverlayConfig overlayConfig = overlayHolder.overlayData;
            overlaysParams.y = (int) overlayConfig.locationY;
            overlaysParams.height = overlayConfig.height;
            overlaysParams.x = (int) overlayConfig.locationX;
            overlaysParams.width = overlayConfig.width;
        }
        overlayHolder.setLayoutParams(overlaysParams);
        DeviceUtils.updateWindowLayout(DeviceUtils.getWindowManager(context), overlaysParams, overlayHolder);
    }

    /**
     * Window alpha is set only on API 31 and up, where the system limits how opaque a window may
     * be for touches to pass through it. A hidden overlay gets 0 and a clickable one 1.0. A
     * non-clickable one gets the highest opacity InputManager still lets touches pass through.
     */
    public final void setOverlayAlpha(OverlayHolder overlayHolder, boolean bl) {
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        OverlaysParams overlaysParams = (OverlaysParams) overlayHolder.getLayoutParams();
        if (bl) {
            overlaysParams.alpha = 0.0f;
        } else if (overlayHolder.overlayData.clickable) {
            overlaysParams.alpha = 1.0f;
        } else {
            overlaysParams.alpha = ((InputManager) this.getSystemService("input")).getMaximumObscuringOpacityForTouch();
        }
        overlayHolder.setLayoutParams(overlaysParams);
        DeviceUtils.updateWindowLayout(DeviceUtils.getWindowManager(this.context), overlaysParams, overlayHolder);
    }

    /**
     * Closes every active profile once. For each id its overlays are removed and the sidebar is
     * told, with the third argument true so the set isn't changed while it is being walked. The
     * set is cleared after the loop, and nothing happens when no profile is active or a close is
     * already running.
     */
    public final void closeAllProfiles() {
        Logger.INSTANCE.info("OverlayService", "closeAllProfiles: called");
        if (!DeviceUtils.isNullOrEmpty(activeProfiles) && !closingAll) {
            Logger.INSTANCE.info("OverlayService", "closeAllProfiles: start");
            closingAll = true;
            for (Integer num : (HashSet<Integer>) this.activeProfiles) {
                int n = num;
                removeProfileOverlays(n);
                updateProfileState(n, false, true);
            }
            this.activeProfiles.clear();
            Logger.INSTANCE.info("OverlayService", "closeAllProfiles: done");
            closingAll = false;
        }
    }

    /**
     * Swaps a holder with its hidden partner: the first holder whose id equals this one's widgetId
     * and which is GONE is shown, and this one is hidden.
     */
    @Override
    public final void onAlternateClick(OverlayHolder overlayHolder) {
        if (!DeviceUtils.isNullOrEmpty(overlayHolders)) {
            for (OverlayHolder hiddenSibling : (ArrayList<OverlayHolder>) overlayHolders) {
                if (overlayHolder.overlayData.widgetId != hiddenSibling.overlayData.id || hiddenSibling.getVisibility() != View.GONE) continue;
                hiddenSibling.setVisibility(View.VISIBLE);
                overlayHolder.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * A double tap on a profile minimizer (102 or 107) closes that profile and marks it inactive.
     * On the global minimizer (104) it stops all services, and on anything else it toggles the
     * collapsed full-screen layout.
     */
    @Override
    public final void onDoubleTap(OverlayHolder holder) {
        OverlayConfig overlayData = holder.overlayData;
        int type = overlayData.type;
        if (type == 102 || type == 107) {
            Logger.INSTANCE.info("OverlayService", "Profile Minimizer double click");
            int n = holder.overlayData.profileId;
            removeProfileOverlays(n);
            updateProfileState(n, false, false);
        } else if (type == 104) {
            Logger.INSTANCE.info("OverlayService", "Global Minimizer double click");
            OverlayManager.shared.stopAllServices();
        } else {
            OverlayManager.updateFullscreenLayout(holder, !overlayData.isCollapsed);
        }
    }

    /**
     * A touch outside ends operation mode and hides the resize handles. A type 10 widget then
     * hides itself and brings back its hidden shortcut, the holder whose widgetId is its id, while
     * the browser-like types give up input focus.
     */
    @Override
    public final void onOutsideTouch(OverlayHolder holder) {
        if (holder.operationMode) {
            holder.setOperationModeEnabled(false);
        }
        holder.setResizeVisible(false);
        int type = holder.overlayData.type;
        if (type == 10) {
            Logger.INSTANCE.info("OverlayService", "onOutsideEvent: closing widget shortcut");
            holder.setVisibility(View.GONE);
            if (!DeviceUtils.isNullOrEmpty(overlayHolders)) {
                for (OverlayHolder overlayHolder : (ArrayList<OverlayHolder>) overlayHolders) {
                    if (overlayHolder.overlayData.widgetId != holder.overlayData.id || overlayHolder.getVisibility() != View.GONE) continue;
                    holder.setVisibility(View.GONE);
                    overlayHolder.setVisibility(View.VISIBLE);
                    return;
                }
            }
            return;
        }
        if (type != 11 && type != 18 && type != 22 && type != 34 && type != 30 && type != 31 && type != 32) {
            return;
        }
        Logger.INSTANCE.info("OverlayService", "onOutsideEvent: focusing browser");
        this.setOverlayFocus(holder, false);
    }

    /**
     * bl true always creates the global minimizer. Otherwise the stored state is read, counting as
     * 0 when absent or unreadable, and a minimizer is created only when the state is 1 and no
     * overlay of profile -1 is shown.
     */
    public final void updateGlobalMinimizer(boolean bl) {
        if (!bl) {
            int state = 0;
            Uri uri = PrefsUri.create(4, 0, "prefs_global_minimizer_state");
            Cursor cursor = AppContext.get().getContentResolver().query(uri, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                if (value != 0) {
                    state = value;
                }
                cursor.close();
            }
            if (state != 1 || this.hasOverlayForProfile(-1)) {
                return;
            }
        }
        OverlayConfig overlayConfig = PreferencesActivity.minimizerController.createGlobalMinimizer();
        Logger.INSTANCE.info("OverlayService", "Creating global minimizer");
        this.createOverlay(overlayConfig, null);
    }

    /**
     * Pushes the holder's current params to its window without changing them.
     */
    @Override
    public final void refreshLayoutParams(OverlayHolder overlayHolder) {
        OverlaysParams overlaysParams = (OverlaysParams) overlayHolder.getLayoutParams();
        DeviceUtils.updateWindowLayout(DeviceUtils.getWindowManager(this.context), overlaysParams, overlayHolder);
    }

    /**
     * Builds one overlay window from a config. The config is clamped, a view is made for its type
     * and put in a new holder, and the window params are filled. The holder is listed, the weather
     * or battery data source is started, an animation is chosen and the window is added. Then the
     * profile is marked active and orientation and alpha are applied, and the holder is returned
     * even when adding the window failed.
     */
    public final OverlayHolder createOverlay(OverlayConfig overlayConfig, OverlayAppSettings overlayAppSettings) {
        OverlayAppSettings settings = overlayAppSettings;
        WeatherUpdater weatherUpdater = WeatherUpdater.INSTANCE;
        // Clamping runs before any size or position is read below.
        OverlayManager.INSTANCE.toBounds(overlayConfig, false);
        if (this.viewFactory == null) {
            this.viewFactory = new OverlayHelper(this);
        }
        DragTouchHandler touchHandler = this.dragTouchHandler;
        OverlayHolder overlayHolder = new OverlayHolder(this, touchHandler);
        int type = overlayConfig.type;
        createView: {
            // Types 0 and 10 host a real app widget. The host is made once, with id 14797, and
            // starts listening at once.
            if (type == 0 || type == 10) {
                if (this.widgetHost == null) {
                    this.widgetHost = new AppWidgetHost(this.context, 14797);
                    this.widgetHost.startListening();
                }
                int widgetId = overlayConfig.widgetId;
                AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(this.context).getAppWidgetInfo(widgetId);
                // The widget's label becomes a " (label)" suffix in pendingText. With no provider
                // info, no suffix is set, and the widget status becomes 2 below.
                if (appWidgetInfo != null && !TextUtils.isEmpty(appWidgetInfo.label)) {
                    overlayHolder.pendingText = TextFormatter.wrap(new StringBuilder(" ("), appWidgetInfo.label, ")");
                    try {
                        Analytics.INSTANCE.logEvent("usage data", -1, "widget " + appWidgetInfo.provider.getPackageName());
                    } catch (Exception exception) {
                        // analytics failures are ignored
                    }
                }
                WidgetView widgetView = (WidgetView) this.viewFactory.createView(0);
                AppWidgetHostView hostView = this.widgetHost.createView(this.getApplicationContext(), widgetId, appWidgetInfo);
                hostView.setAppWidget(widgetId, appWidgetInfo);
                widgetView.setWidgetHostView(hostView);
                widgetView.accept(overlayConfig);
                overlayHolder.setContent(widgetView, overlayConfig);
                if (appWidgetInfo == null) {
                    overlayHolder.setWidgetStatus(2);
                }
                // Type 10 starts hidden, and its type 9 shortcut shows it.
                if (type == 10) {
                    overlayHolder.setVisibility(View.GONE);
                }
                WidgetBinder.updateWidgetSize(this.getApplicationContext(), overlayHolder);
            } else {
                String[] arrstring = null;
                // A shortcut's clickAction holds parts split by "<<<@>>>", the second being the
                // label. Example: "x<<<@>>>Mail" gives the label Mail, and fewer than two parts
                // give the app name.
                if (type == 7) {
                    ViewGroup group = this.viewFactory.createView(7);
                    if (!TextUtils.isEmpty(overlayConfig.clickAction)) {
                        arrstring = overlayConfig.clickAction.split("<<<@>>>");
                    }
                    ShortcutView shortcutView = (ShortcutView) group;
                    shortcutView.setIcon(overlayConfig.icon);
                    if (arrstring != null && arrstring.length >= 2) {
                        shortcutView.setLabel(arrstring[1]);
                    } else {
                        shortcutView.setLabel(this.getString(R.string.application_name));
                    }
                    ((OverlayCallback) group).accept(overlayConfig);
                    overlayHolder.setContent(group, overlayConfig);
                } else if (type == 9) {
                    // A type 9 shortcut's widgetId names another stored overlay, and that
                    // overlay's own widgetId is the real app widget.
                    OverlayConfig widgetOverlay = OverlayUtils.loadOverlayById(overlayConfig.widgetId);
                    if (widgetOverlay != null) {
                        ViewGroup group = this.viewFactory.createView(9);
                        int widgetId = widgetOverlay.widgetId;
                        AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(this.context).getAppWidgetInfo(widgetId);
                        if (appWidgetInfo != null && !TextUtils.isEmpty(appWidgetInfo.label)) {
                            overlayHolder.pendingText = TextFormatter.wrap(new StringBuilder(" ("), appWidgetInfo.label, ")");
                        }
                        // Any failure while getting the provider's icon, including missing widget
                        // info, falls back to app_icon.
                        try {
                            ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(appWidgetInfo.provider.getPackageName(), 0);
                            ((WidgetShortcutView) group).setIcon(this.getPackageManager().getApplicationIcon(applicationInfo));
                        } catch (Exception exception) {
                            ((WidgetShortcutView) group).setIcon(R.drawable.app_icon);
                            exception.printStackTrace();
                        }
                        if (appWidgetInfo != null) {
                            WidgetShortcutView shortcutView = (WidgetShortcutView) group;
                            String string = appWidgetInfo.label;
                            shortcutView.setLabel(string == null ? this.getString(R.string.application_name) : string);
                        } else {
                            ((WidgetShortcutView) group).setLabel(this.getString(R.string.no_widget));
                        }
                        ((OverlayCallback) group).accept(overlayConfig);
                        overlayHolder.setContent(group, overlayConfig);
                    } else {
                        // When the referenced overlay is gone, the shortcut shows app_icon and the
                        // no_widget label.
                        ViewGroup group = this.viewFactory.createView(9);
                        ((WidgetShortcutView) group).setIcon(R.drawable.app_icon);
                        ((WidgetShortcutView) group).setLabel(this.getString(R.string.no_widget));
                        ((OverlayCallback) group).accept(overlayConfig);
                        overlayHolder.setContent(group, overlayConfig);
                    }
                } else if (type != 102 && type != 107 || overlayAppSettings == null) {
                    // A 107 minimizer without settings still gets the minimizer view, with
                    // bindIcon given null settings.
                    if (type == 107 && overlayAppSettings == null) {
                        ViewGroup group = this.viewFactory.createView(102);
                        IconBinder.bindIcon(overlayAppSettings, ((ProfileMinimizerView) group).getIcon(), true);
                        ((OverlayCallback) group).accept(overlayConfig);
                        overlayHolder.setContent(group, overlayConfig);
                    } else if (type == 104) {
                        ViewGroup group = this.viewFactory.createView(104);
                        // The global minimizer uses its config's icon, or app_icon when the config
                        // has none.
                        Drawable drawable = overlayConfig.icon;
                        if (drawable != null) {
                            ((ProfileMinimizerView) group).setIcon(drawable);
                        } else {
                            ProfileMinimizerView minimizerView = (ProfileMinimizerView) group;
                            Resources resources = this.context.getResources();
                            minimizerView.setIcon(DrawableResources.getDrawable(resources, R.drawable.app_icon, null));
                        }
                        ((OverlayCallback) group).accept(overlayConfig);
                        overlayHolder.setContent(group, overlayConfig);
                    } else if (type == 31) {
                        Context viewContext = this.viewFactory.context;
                        AppsListView appsListView = new AppsListView(viewContext);
                        appsListView.setItems(new ArrayList<>());
                        appsListView.setOrientation(1);
                        appsListView.setOverlayData(overlayConfig);
                        appsListView.accept(overlayConfig);
                        overlayHolder.setContent(appsListView, overlayConfig);
                    } else if (type == 19) {
                        int overlayId = overlayConfig.id;
                        Context viewContext = this.viewFactory.context;
                        SingleCounterView counterView = new SingleCounterView(viewContext, 0);
                        counterView.lifecycleRegistry = new LifecycleRegistry(counterView);
                        counterView.step = 1;
                        counterView.setupView(overlayId);
                        counterView.accept(overlayConfig);
                        overlayHolder.setContent(counterView, overlayConfig);
                    } else if (type == 35) {
                        Context viewContext = this.viewFactory.context;
                        ImageOverlayView imageView = new ImageOverlayView(viewContext, 0);
                        imageView.setGravity(17);
                        imageView.setOverlay$Overlays_release(overlayConfig);
                        imageView.inflateLayout();
                        imageView.accept(overlayConfig);
                        overlayHolder.setContent(imageView, overlayConfig);
                    } else if (type == 30) {
                        int overlayId = overlayConfig.id;
                        Context viewContext = this.viewFactory.context;
                        PlayerOverlayView playerView = new PlayerOverlayView(viewContext);
                        playerView.setOverlayId(overlayId);
                        playerView.showPlayer(overlayId);
                        playerView.accept(overlayConfig);
                        overlayHolder.setContent(playerView, overlayConfig);
                    } else if (type == 32) {
                        Context viewContext = this.viewFactory.context;
                        SlideshowView slideshowView = new SlideshowView(viewContext);
                        slideshowView.setupListeners(overlayConfig.id);
                        slideshowView.accept(overlayConfig);
                        overlayHolder.setContent(slideshowView, overlayConfig);
                    } else {
                        // Types 11, 105 and 108 to 112 leave the switch and reach the BrowserView
                        // below; every other type is handled in the default block.
                        if (type != 11 && type != 105) {
                            switch (type) {
                                case 108:
                                case 109:
                                case 110:
                                case 111:
                                case 112:
                                    break;
                                default:
                                    {
                                        if (type == 33) {
                                            Context viewContext = this.viewFactory.context;
                                            SingleStockView stockView = new SingleStockView(viewContext, overlayConfig);
                                            stockView.accept(overlayConfig);
                                            overlayHolder.setContent(stockView, overlayConfig);
                                            break createView;
                                        }
                                        if (type == 36) {
                                            Context viewContext = this.viewFactory.context;
                                            PlayerControlsView controlsView = new PlayerControlsView(viewContext, overlayConfig);
                                            controlsView.accept(overlayConfig);
                                            overlayHolder.setContent(controlsView, overlayConfig);
                                            break createView;
                                        }
                                        // Types 37 and 38 become date views (below), 20 gets a
                                        // full-screen size, and the rest come from the view
                                        // factory.
                                        if (type != 37 && type != 38) {
                                            if (type == 20) {
                                                ViewGroup group = this.viewFactory.createView(type);
                                                int[] size = new int[2];
                                                int width = Prefs.getScreenWidth();
                                                int height = Prefs.getScreenHeight();
                                                // Example: a 1080 x 2400 screen with orientation 1
                                                // gives width 1080, height 2400, widthLand 2400 and
                                                // heightLand 1080. Any other orientation swaps each
                                                // pair.
                                                if (1 == Prefs.getOrientation()) {
                                                    size[0] = width;
                                                    size[1] = height;
                                                } else {
                                                    size[0] = height;
                                                    size[1] = width;
                                                }
                                                int portraitWidth = overlayConfig.width = size[0];
                                                overlayConfig.widthLand = overlayConfig.height = size[1];
                                                overlayConfig.heightLand = portraitWidth;
                                                ((OverlayCallback) group).accept(overlayConfig);
                                                overlayHolder.setContent(group, overlayConfig);
                                                break createView;
                                            }
                                            ViewGroup group = this.viewFactory.createView(type);
                                            ((OverlayCallback) group).accept(overlayConfig);
                                            overlayHolder.setContent(group, overlayConfig);
                                            break createView;
                                        }
                                        Context viewContext = this.viewFactory.context;
                                        DateView dateView = new DateView(viewContext, overlayConfig);
                                        dateView.accept(overlayConfig);
                                        overlayHolder.setContent(dateView, overlayConfig);
                                        break createView;
                                    }
                            }
                        }
                        Context viewContext = this.viewFactory.context;
                        BrowserView browserView = new BrowserView(viewContext, overlayConfig);
                        browserView.accept(overlayConfig);
                        overlayHolder.setContent(browserView, overlayConfig);
                    }
                } else {
                    // Minimizer view for a 102 or 107 that comes with settings; its icon is bound
                    // from those settings.
                    ViewGroup group = this.viewFactory.createView(102);
                    IconBinder.bindIcon(overlayAppSettings, ((ProfileMinimizerView) group).getIcon(), true);
                    ((OverlayCallback) group).accept(overlayConfig);
                    overlayHolder.setContent(group, overlayConfig);
                }
            }
        }
        OverlaysParams overlaysParams = new OverlaysParams();
        OverlayService.setWindowFlags(overlaysParams, overlayConfig);
        // Without passed-in settings, the holder's profile is looked up. These settings only
        // choose the window type below API 26.
        if (overlayAppSettings == null) {
            settings = ProfileDao.getProfileById(overlayHolder.overlayData.profileId);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            overlaysParams.type = 2038;
        } else if (settings != null && (settings.showOnLockScreen || settings.showOnlyOnLockScreen)) {
            overlaysParams.type = 2010;
        } else {
            overlaysParams.type = 2003;
        }
        overlaysParams.format = 1;
        overlaysParams.gravity = 8388659;
        // Orientation 1 uses the portrait position and size, and any other value uses the
        // landscape ones.
        if (DeviceUtils.getOrientation(DeviceUtils.getWindowManager(this.context)) == 1) {
            overlaysParams.height = overlayConfig.height;
            overlaysParams.width = overlayConfig.width;
            overlaysParams.x = (int) overlayConfig.locationX;
            overlaysParams.y = (int) overlayConfig.locationY;
        } else {
            overlaysParams.height = overlayConfig.heightLand;
            overlaysParams.width = overlayConfig.widthLand;
            overlaysParams.x = (int) overlayConfig.locationXLand;
            overlaysParams.y = (int) overlayConfig.locationYLand;
        }
        overlayHolder.setCallback(this);
        if (this.overlayHolders == null) {
            this.overlayHolders = new ArrayList<>();
        }
        // The holder is listed before the window is added, so it stays in the list even when
        // addView fails.
        this.overlayHolders.add(overlayHolder);
        // Application overlays are keyed by package name (clickAction), so notification broadcasts
        // can find them.
        if (overlayConfig.type == 8 && overlayConfig.showNotifications) {
            Logger.INSTANCE.info("OverlayService", "Adding " + overlayConfig.clickAction + " to application overlay list");
            this.applicationOverlays.put(overlayConfig.clickAction, overlayHolder);
        }
        ViewGroup overlayView = overlayHolder.overlayView;
        if (overlayView instanceof WeatherView) {
            ((WeatherView) overlayView).setLoadingView();
            // The first weather overlay sets up the shared WeatherUpdater and a timer that fires
            // at once and then hourly; later weather overlays just ask for a refresh.
            if (this.weatherTimer == null) {
                weatherUpdater.listener = this;
                weatherUpdater.context = this;
                weatherUpdater.handler = new Handler(Looper.getMainLooper());
                this.weatherTimer = new Timer();
                this.weatherTimer.scheduleAtFixedRate(new WeatherRefreshTask(), 0L, 3600000L);
            } else {
                weatherUpdater.refresh();
            }
        } else if (overlayView instanceof BatteryView) {
            // The battery receiver is registered once. Each new battery overlay is drawn at once
            // from the receiver's last level and charging flag.
            if (this.batteryReceiver == null) {
                this.batteryReceiver = new BatteryReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
                intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
                intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
                AppUtils.registerReceiverCompat(this, this.batteryReceiver, intentFilter, false);
            }
            BatteryReceiver receiver = this.batteryReceiver;
            if (receiver != null) {
                boolean charging = receiver.charging;
                this.updateBatteryOverlay(receiver.level, charging);
            }
        }
        // The close area always zooms. Other overlays use their own animation unless it is empty
        // or "defaultAnimation", in which case the global setting decides.
        if (type == 106) {
            overlaysParams.windowAnimations = R.style.ZoomInOutAnimation;
        } else {
            String overlayAnimation = overlayConfig.overlayAnimation;
            if (overlayAnimation != null && !overlayAnimation.isEmpty() && !overlayConfig.overlayAnimation.equals("defaultAnimation")) {
                overlaysParams.windowAnimations = DeviceUtils.getAnimationResId(overlayConfig.overlayAnimation);
            } else {
                Uri uri = PrefsUri.create(4, 1, "prefs_animations");
                Cursor cursor = AppContext.get().getContentResolver().query(uri, null, null, null, null, null);
                int animationsState;
                // When the animations setting can't be read, it counts as on (1); any other value
                // leaves windowAnimations unset.
                if (cursor != null && cursor.moveToFirst()) {
                    animationsState = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                    cursor.close();
                } else {
                    animationsState = 1;
                }
                if (animationsState == 1) {
                    String animation = "randomAnimation";
                    Uri animationUri = PrefsUri.create(1, "randomAnimation", "prefs_selected_animation");
                    Cursor animationCursor = AppContext.get().getContentResolver().query(animationUri, null, null, null, null, null);
                    if (animationCursor != null && animationCursor.moveToFirst()) {
                        String string = animationCursor.getString(animationCursor.getColumnIndexOrThrow("value"));
                        // "unset" and "randomAnimation" both keep the random choice.
                        if (!"unset".equals(string) && !"randomAnimation".equals(string)) {
                            animation = string;
                        }
                        animationCursor.close();
                    }
                    int animationResId = DeviceUtils.getAnimationResId(animation);
                    // A name with no resource (-1) falls back to a random entry of
                    // prefs_animations_values. It is picked once and kept in randomAnimation for
                    // later overlays.
                    if (animationResId != -1) {
                        overlaysParams.windowAnimations = animationResId;
                    } else {
                        if (TextUtils.isEmpty(this.randomAnimation)) {
                            String[] animations = this.getResources().getStringArray(R.array.prefs_animations_values);
                            this.randomAnimation = animations[new Random().nextInt(animations.length)];
                        }
                        overlaysParams.windowAnimations = DeviceUtils.getAnimationResId(this.randomAnimation);
                    }
                }
            }
        }
        // Type 113 starts with its resize handles showing.
        if (type == 113) {
            overlayHolder.setResizeVisible(true);
        }
        try {
            DeviceUtils.getWindowManager(this.context).addView(overlayHolder, overlaysParams);
        } catch (Exception exception) {
            // When the overlay permission is absent, a failed add is logged as a missing
            // permission and a toast is shown; otherwise it is only logged. Either way, the steps
            // below still run.
            if (!DeviceUtils.hasOverlayPermission(this.context)) {
                Logger.INSTANCE.logError("OverlayService", "No draw over apps permission", exception, true);
                Toast.makeText(this.context, this.getString(R.string.permission_system_alert), 1).show();
            } else {
                Logger.INSTANCE.logError("OverlayService", "Failed adding view to WindowManager", exception, true);
            }
        }
        // The profile is marked active even when addView failed.
        this.updateProfileState(overlayConfig.profileId, true, false);
        this.updateVisibilityForOrientation(overlayHolder);
        this.setOverlayAlpha(overlayHolder, false);
        return overlayHolder;
    }

    /**
     * Runs when a drag or edit ends. With the close area showing, dropping on its close button
     * closes the profile, and dropping on a visible minimize button minimizes it, unless the
     * overlay ignores controls. Otherwise, CloseOverlayTask starts for overlays without
     * keepPosition on a display with id 0 or less, and the same happens when the close area isn't
     * showing. The close area is hidden again and the widget size is updated.
     */
    @Override
    public final void onOverlayEdited(OverlayHolder overlayHolder) {
        Logger.INSTANCE.info("OverlayService", "onOverlayEdited");
        // Holders from the service that were resizing leave that state.
        if (overlayHolder.fromService && overlayHolder.resizing) {
            overlayHolder.resizing = false;
        }
        this.getCloseAreaHolder();
        if (this.getCloseAreaHolder().getVisibility() == View.VISIBLE) {
            CloseProfileOverlay closeOverlay = (CloseProfileOverlay) this.getCloseAreaHolder().overlayView;
            CloseBinding binding = closeOverlay.binding;
            if (DeviceUtils.isOverlappingView((AppCompatImageButton) binding.closeButton, overlayHolder) && !overlayHolder.overlayData.ignoreControls) {
                Analytics.INSTANCE.logEvent("service usage", -1, "service control close");
                this.requestProfileState(overlayHolder.overlayData.profileId, 1);
            } else if (closeOverlay.getMinimizeButton().getVisibility() == View.VISIBLE && DeviceUtils.isOverlappingView(closeOverlay.getMinimizeButton(), overlayHolder) && !overlayHolder.overlayData.ignoreControls) {
                Analytics.INSTANCE.logEvent("service usage", -1, "service control minimize");
                this.minimizeOverlay(overlayHolder);
            } else if (!overlayHolder.overlayData.keepPosition && DeviceUtils.getWindowManager(this.context).getDefaultDisplay().getDisplayId() <= 0) {
                new CloseOverlayTask(overlayHolder).start();
            }
            this.getCloseAreaHolder().setVisibility(View.GONE);
        } else if (!overlayHolder.overlayData.keepPosition && DeviceUtils.getWindowManager(this.context).getDefaultDisplay().getDisplayId() <= 0) {
            new CloseOverlayTask(overlayHolder).start();
        }
        WidgetBinder.updateWidgetSize(this.getApplicationContext(), overlayHolder);
    }

    /**
     * Keeps operation mode on one holder: all the others leave it.
     */
    @Override
    public final void onOperationModeEnabled(OverlayHolder overlayHolder) {
        if (!DeviceUtils.isNullOrEmpty(overlayHolders)) {
            for (OverlayHolder overlayHolder2 : (ArrayList<OverlayHolder>) overlayHolders) {
                if (overlayHolder2 == overlayHolder) continue;
                overlayHolder2.setOperationModeEnabled(false);
            }
        }
    }

    @Override
    public final void onOverlayMinimize(OverlayHolder overlayHolder) {
        // A minimize gesture runs the same steps as the close area's minimize button.
        this.minimizeOverlay(overlayHolder);
    }

    @Override
    public final void onOverlayIdle(OverlayHolder holder) {
    }

    @Override
    public final void onOverlayClose(OverlayHolder overlayHolder) {
        // Closing a holder closes its whole profile (code 1).
        this.requestProfileState(overlayHolder.overlayData.profileId, 1);
    }

    @Override
    public final void onOverlayMoveStart(OverlayHolder holder) {
    }

    @Override
    public final void onOverlayMoveEnd(OverlayHolder holder) {
    }

    /**
     * On rotation the drag handler learns the new orientation and every holder takes its stored
     * bounds for it. Every holder except blacklisted ones then gets its orientation visibility
     * rechecked, so blacklisted holders stay hidden.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        DeviceUtils.getWindowManager(this.context).getDefaultDisplay().getMetrics(displayMetrics);
        initOrientationHelper();
        if (dragTouchHandler == null) {
            initOrientationHelper();
        }
        dragTouchHandler.setAltPosition(DeviceUtils.getOrientation(DeviceUtils.getWindowManager(this.context)) == 2);
        if (!DeviceUtils.isNullOrEmpty(overlayHolders)) {
            for (OverlayHolder overlayHolder : (ArrayList<OverlayHolder>) overlayHolders) {
                this.resetLayoutParams(overlayHolder);
            }
        }
        if (!DeviceUtils.isNullOrEmpty(overlayHolders)) {
            for (OverlayHolder overlayHolder : (ArrayList<OverlayHolder>) overlayHolders) {
                if (overlayHolder.currentlyBlacklisted) continue;
                this.updateVisibilityForOrientation(overlayHolder);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Window work goes through this context, so it has to be set before any overlay is
        // created.
        this.context = this.getApplicationContext();
    }

    /**
     * Tears down in order: receivers are unregistered, windows removed, the timer stopped and the
     * widget host stopped, with errors only logged. Then the collections are nulled, so any later
     * reader sees null, and stopForeground(false) leaves the notification in place.
     */
    @Override
    public final void onDestroy() {
        this.randomAnimation = null;
        if (this.batteryReceiver != null) {
            this.unregisterReceiver(this.batteryReceiver);
        }
        if (this.serviceReceiver != null) {
            this.unregisterReceiver(this.serviceReceiver);
        }
        if (DeviceUtils.getWindowManager(this.context) != null) {
            ArrayList list = this.overlayHolders;
            if (list != null) {
                for (OverlayHolder overlayHolder : (ArrayList<OverlayHolder>) list) {
                    DeviceUtils.removeWindowView(DeviceUtils.getWindowManager(this.context), overlayHolder);
                }
            }
        }
        if (this.weatherTimer != null) {
            this.weatherTimer.purge();
            this.weatherTimer.cancel();
        }
        try {
            if (this.widgetHost != null) {
                this.widgetHost.stopListening();
            }
        } catch (Exception exception) {
            Logger.INSTANCE.error("OverlayService", "Weird crash", exception);
        }
        this.overlayHolders = null;
        this.profileSettings = null;
        this.applicationOverlays = null;
        this.blacklistedProfiles = null;
        this.hiddenProfiles = null;
        super.onDestroy();
        Logger.INSTANCE.info("OverlayService", "OverlayService is closed");
        this.stopForeground(false);
    }

    @Override
    public final int onStartCommand(Intent intent, int n, int n2) {
        // Start intents are handled by TaskRunnable kind 1 on a new thread, so onStartCommand
        // returns at once.
        new Thread(new TaskRunnable(1, this, intent, false)).start();
        return 1;
    }

    @Override
    public final void freeFocus(OverlayHolder overlayHolder) {
        int type = overlayHolder.overlayData.type;
        // The same seven browser-like types that setWindowFlags and onOutsideTouch treat
        // specially.
        boolean bl = type == 11 || type == 18 || type == 22 || type == 34 || type == 30 || type == 31 || type == 32;
        if (bl) {
            Logger.INSTANCE.info("OverlayService", "freeing focus");
            this.setOverlayFocus(overlayHolder, false);
        }
    }

    /**
     * Creates the close area once and caches it. A stored overlay whose id is in Prefs is reused
     * when it loads. Otherwise a full-width, non-clickable type 106 bar 80 dp tall is built along
     * the bottom edge and saved. That save updates the stored row if an id was set, or else
     * inserts a row and stores its new id.
     */
    public final OverlayHolder getCloseAreaHolder() {
        OverlayHolder holder = closeAreaHolder;
        if (holder == null) {
            Context context = this.getApplicationContext();
            OverlayConfig overlayConfig;
            if (Prefs.getCloseProfileId() == -1 || (overlayConfig = OverlayUtils.loadOverlayById(Prefs.getCloseProfileId())) == null) {
                int n = DeviceUtils.dpToPx(context, 80);
                overlayConfig = new OverlayConfig();
                overlayConfig.type = 106;
                overlayConfig.clickable = false;
                overlayConfig.disableEdit = true;
                overlayConfig.width = -1;
                overlayConfig.height = n;
                overlayConfig.widthLand = -1;
                overlayConfig.heightLand = n;
                int[] arrn = AppUtils.getScreenSize();
                // y is the screen extent minus the bar height. In orientation 1, with a screen
                // size of {1080, 2400} and a 200 px bar, locationY is 2200 and locationYLand 880;
                // the other orientation swaps which entry each uses.
                if (DeviceUtils.getOrientation(DeviceUtils.getWindowManager(context)) == 1) {
                    overlayConfig.locationX = 0.0f;
                    overlayConfig.locationY = arrn[1] - n;
                    overlayConfig.locationXLand = 0.0f;
                    overlayConfig.locationYLand = arrn[0] - n;
                } else {
                    overlayConfig.locationX = 0.0f;
                    overlayConfig.locationY = arrn[0] - n;
                    overlayConfig.locationXLand = 0.0f;
                    overlayConfig.locationYLand = arrn[1] - n;
                }
                if (Prefs.getCloseProfileId() != -1) {
                    OverlayUtils.updateOverlay(overlayConfig);
                } else {
                    Prefs.setCloseProfileId(overlayConfig.id = OverlayUtils.insertOverlay(overlayConfig));
                }
            }
            holder = this.createOverlay(overlayConfig, null);
            closeAreaHolder = holder;
        }
        return holder;
    }

    /**
     * Cached settings win. A missing cache or entry falls back to the database, which may give
     * null.
     */
    public final OverlayAppSettings getProfileSettings(int n) {
        OverlayAppSettings overlayAppSettings = !DeviceUtils.isNullOrEmpty(this.profileSettings) ? (OverlayAppSettings) this.profileSettings.get(n) : null;
        return overlayAppSettings == null ? ProfileDao.getProfileById(n) : overlayAppSettings;
    }

    /**
     * A tap on a profile minimizer (102 or 107) shows its profile. On the global minimizer (104),
     * isPinned records whether it last hid everything, and it flips only when there were active
     * profiles to act on. Other overlays launch their app or click action and clear notifications
     * if asked; then they follow the profile's hide-on-click or minimize-on-click settings.
     */
    @Override
    public final void onOverlayClick(OverlayHolder overlayHolder) {
        Logger.INSTANCE.info("OverlayService", "onClickEvent " + overlayHolder.overlayData.id);
        OverlayConfig overlayConfig = overlayHolder.overlayData;
        int n = overlayConfig.profileId;
        int type = overlayConfig.type;
        if (type == 102) {
            this.toggleProfileVisibility(n, false, false);
        } else if (type == 107) {
            this.toggleProfileVisibility(n, false, false);
        } else if (type == 104) {
            Logger.INSTANCE.info("OverlayService", "Global minimizer clicked");
            Analytics.INSTANCE.logEvent("service usage", -1, "global minimizer click");
            if (!overlayHolder.overlayData.isPinned) {
                if (this.setAllActiveProfiles(true)) {
                    overlayHolder.overlayData.isPinned = true;
                }
            } else if (this.setAllActiveProfiles(false)) {
                overlayHolder.overlayData.isPinned = false;
            }
        } else {
            // Clearing asks the notification listener to drop that package's notifications and
            // sets the shown count to zero at once.
            if (type == 8 && overlayConfig.showNotifications && overlayConfig.clearNotifications) {
                Intent intent = new Intent("com.ixvinix.overlay.service.OverlaysNotificationListener.ACTION_CLEAR_NOTIFICATION_BY_PACKAGE");
                intent.putExtra("com.ixvinix.overlay.service.OverlaysNotificationListener.EXTRA_PACKAGE", overlayHolder.overlayData.clickAction);
                AppUtils.sendBroadcastToSelf(this.getApplicationContext(), intent);
                OverlayConfig overlayData = overlayHolder.overlayData;
                overlayData.notificationCount = 0;
                ((ApplicationView) overlayHolder.overlayView).updateNotification(overlayData);
            }
            OverlayConfig overlayData = overlayHolder.overlayData;
            // Type 7 shortcuts run their click action, and every other type launches the overlay's
            // app.
            if (overlayData.type != 7) {
                OverlayManager.shared.launchOverlayApp(this.context, overlayData);
            } else {
                OverlayManager.shared.startClickAction(this.context, overlayData);
            }
            OverlayAppSettings overlayAppSettings = this.getProfileSettings(n);
            if (overlayAppSettings != null) {
                // Hide-on-click hides just this holder, marks the profile inactive, and after 500
                // ms runs ProfileSettingsTask 0 for it. Minimize-on-click applies only when the
                // profile shows a minimizer.
                if (overlayAppSettings.hideOnClick) {
                    overlayHolder.setVisibility(View.GONE);
                    this.updateProfileState(n, false, false);
                    synchronized (this) {
                        new Handler(Looper.getMainLooper()).postDelayed(new ProfileSettingsTask(n, 0, this), 500L);
                    }
                } else if (overlayAppSettings.showMinimize && overlayAppSettings.minimizeOnClick) {
                    // With bl false, visible overlays of the profile are hidden and hidden ones
                    // shown, so from a shown profile the tap leaves its minimizer.
                    this.toggleProfileVisibility(n, false, false);
                }
            }
        }
    }

    @Override
    public final void onOverlayFocus(OverlayHolder overlayHolder) {
        // Asks for input focus through the true branch of setOverlayFocus.
        setOverlayFocus(overlayHolder, true);
    }

    /**
     * A press held on a browser-like overlay (the same seven types as freeFocus) gives it the
     * keyboard focus; onOutsideTouch takes it back. Other overlays keep their focus as it is.
     */
    @Override
    public final void onHold(OverlayHolder overlayHolder) {
        int type = overlayHolder.overlayData.type;
        if (type == 11 || type == 18 || type == 22 || type == 34 || type == 30 || type == 31 || type == 32) {
            onOverlayFocus(overlayHolder);
        }
    }

    /**
     * A widget overlay whose widget could not be shown was tapped: it acts as a plain tap.
     */
    @Override
    public final void onNoWidgetClick(OverlayHolder overlayHolder) {
        onOverlayClick(overlayHolder);
    }

    /** The remove control of a shown overlay closes its profile, as the close control does. */
    @Override
    public final void onRemove(OverlayHolder overlayHolder) {
        onOverlayClose(overlayHolder);
    }

    /** The settings control of a shown overlay opens the editor of its profile's overlays. */
    @Override
    public final void onSettings(OverlayHolder overlayHolder) {
        Intent intent = new Intent(this, ProfileOverlaysActivity.class);
        intent.putExtra(ProfileOverlaysActivity.PROFILE_ID_EXTRA, overlayHolder.overlayData.profileId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** A holder whose size changed gets its params pushed to its window. */
    @Override
    public final void onHolderChanged(OverlayHolder overlayHolder) {
        refreshLayoutParams(overlayHolder);
    }

    /** A holder whose data was stored again gets its size pushed to its window. */
    @Override
    public final void onOverlayUpdated(OverlayHolder overlayHolder) {
        updateOverlayLayout(overlayHolder);
    }

    /**
     * Acts only when the intent carries the event profiles map. The map and the exit flag go to
     * ServiceTask kind 2 on the main looper.
     */
    public final void handleEventProfiles(Intent intent) {
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey(EXTRA_EVENT_PROFILES_MAP)) {
            intent.getIntExtra(START_TYPE, -1);
            boolean bl = intent.getBooleanExtra(EXTRA_EVENT_EXIT_TASK, false);
            HashMap hashMap = (HashMap) intent.getSerializableExtra(EXTRA_EVENT_PROFILES_MAP);
            new Handler(Looper.getMainLooper()).post(
                    new ServiceTask(2, this, hashMap, bl));
        }
    }

    /**
     * Synchronized, so two toggles can't interleave. The first call posts code 1 for every active
     * profile, and the next posts code 0. The flag flips even when no profile is active, but then
     * the return value is false.
     */
    public final synchronized boolean toggleGlobalMinimizer() {
        if (this.minimizerToggled) {
            this.minimizerToggled = false;
            return setAllActiveProfiles(false);
        }
        this.minimizerToggled = true;
        return setAllActiveProfiles(true);
    }

    /**
     * At drag start, selectable types show their resize handles. Unless the overlay ignores
     * controls, the close area appears when its setting is on or unreadable. Its minimize button
     * is hidden when the dragged overlay is itself a minimizer.
     */
    @Override
    public final void onOverlayDragStart(OverlayHolder overlayHolder) {
        if (OverlayNames.isSelectable(overlayHolder.overlayData.type)) {
            overlayHolder.setResizeVisible(true);
        }
        if (!overlayHolder.overlayData.ignoreControls) {
            Uri uri = PrefsUri.create(4, 1, "prefs_close_area_state");
            Cursor cursor = AppContext.get().getContentResolver().query(uri, null, null, null, null, null);
            int state;
            if (cursor != null && cursor.moveToFirst()) {
                state = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                cursor.close();
            } else {
                state = 1;
            }
            if (state == 1) {
                this.getCloseAreaHolder();
                this.getCloseAreaHolder().setVisibility(View.VISIBLE);
                if (this.getCloseAreaHolder().overlayView instanceof CloseProfileOverlay) {
                    if (!OverlayNames.isMinimizer(overlayHolder.overlayData.type)) {
                        ((CloseProfileOverlay) this.getCloseAreaHolder().overlayView).getMinimizeButton().setVisibility(View.VISIBLE);
                    } else {
                        ((CloseProfileOverlay) this.getCloseAreaHolder().overlayView).getMinimizeButton().setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The code follows the receiver's labels: 0 on, 1 off, 2 toggle. The work is posted, not done
     * here, so it runs after the current main-thread callback.
     */
    public final synchronized void requestProfileState(int n, int n2) {
        this.postProfileState(n, n2, false, false);
    }

    /**
     * The argument order changes for ProfileStateTask: (service, id, bl2, code, bl). Each call
     * posts one task to the main looper.
     */
    public final synchronized void postProfileState(int n, int n2, boolean bl, boolean bl2) {
        new Handler(
            Looper.getMainLooper()).post(
            new ProfileStateTask(this, n, bl2, n2, bl));
    }

    /**
     * Posts code 1 (bl true) or code 0 (bl false) for every active profile, with the third
     * argument true. It returns true only when there was at least one such profile. The loop only
     * posts tasks, so it doesn't change the set it walks.
     */
    public final boolean setAllActiveProfiles(boolean bl) {
        HashSet hashSet = this.activeProfiles;
        if (bl) {
            if (!DeviceUtils.isNullOrEmpty(hashSet)) {
                for (Integer num : (HashSet<Integer>) hashSet) {
                    int n = num;
                    synchronized (this) {
                        this.postProfileState(n, 1, true, false);
                    }
                }
                return true;
            }
        } else if (!DeviceUtils.isNullOrEmpty(hashSet)) {
            for (Integer num : (HashSet<Integer>) hashSet) {
                int n = num;
                synchronized (this) {
                    this.postProfileState(n, 0, true, false);
                }
            }
            return true;
        }
        return false;
    }
}
